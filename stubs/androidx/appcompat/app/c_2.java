// Stand-in for androidx.appcompat's AppCompatActivity (obfuscated name c_2; Google Maven only): a plain Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class c_2 extends Activity {
}
