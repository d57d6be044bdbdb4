/*
 * View binding for a layout whose root view is itself the CropImageView, so the root and the
 * cropImageView field always hold the same object. inflate loads the layout, attaches it if asked,
 * then hands the view to bind, which checks and casts it.
 */
package app.cropper.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import apkmanager.stringen.v1.StringDecoder;

import com.canhub.cropper.CropImageView;
import com.canhub.cropper.R;

import androidx.viewbinding.ViewBinding;

public final class CropImageViewBinding implements ViewBinding
{

  
  public final CropImageView cropImageView;
  
  private final CropImageView root;


  private CropImageViewBinding(CropImageView root, CropImageView cropImageView)
  {
    this.root = root;
    this.cropImageView = cropImageView;
  }
  
  public static CropImageViewBinding bind(View view)
  {
    // The null check comes before the cast so a missing view fails with a NullPointerException
    // instead of a cast error.
    if (view == null) {
      throw new NullPointerException(StringDecoder._se_v1("").intern());
    }
    
    // A root that is not a CropImageView throws ClassCastException.
    CropImageView rootView = (CropImageView)view;
    return new CropImageViewBinding(rootView, rootView);
  }
  
  public static CropImageViewBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, null, false);
  }
  
  public static CropImageViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    // Inflating with attach false and adding the view by hand keeps bind working on the inflated
    // view, because inflate with attach true returns the parent instead; attachToParent true with
    // a null parent throws NullPointerException.
    View view = inflater.inflate(R.layout.crop_image_view, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @Override
  public CropImageView getRoot()
  {
    return this.root;
  }
}
