/*
 * Client-side proxy that writes a TelemetryData into a parcel and sends it as transaction code 1
 * over the wrapped binder, relying on the BinderProxy base for the parcel and the transaction.
 */
package app.gms.client;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import apkmanager.stringen.v1.StringDecoder;

import com.google.android.gms.common.internal.TelemetryData;

import gmsbase.BinderProxy;
import gmsbase.ParcelWriter;

public final class TelemetryServiceProxy extends BinderProxy implements IInterface
{
	public final void writeRequest(TelemetryData request)
  {
		Parcel p=obtainParcel();
		ParcelWriter.writeParcelable(p, request);transact(1, p);
	}
	
	/**
	 * Package-private, so only code in app.gms.client, such as TelemetryServiceClient, can build
	 * one.
	 */
	TelemetryServiceProxy(IBinder iBinder)
  {super(iBinder, StringDecoder._se_v1("").intern());}
}
