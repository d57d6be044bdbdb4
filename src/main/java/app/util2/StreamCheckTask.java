/*
 * An AsyncTask that checks whether a stream can be opened. doInBackground on a worker thread calls
 * checkStream, which opens the stream from StreamProvider for the first context, times the
 * attempt, closes the stream and returns whether it opened; onPostExecute then hands the result to
 * reportResult on the main thread for an info or error log. The report and check methods are
 * protected so subclasses can replace them.
 */
package app.util2;

import android.content.Context;
import android.os.AsyncTask;

import apkmanager.stringen.v1.StringDecoder;

import java.io.InputStream;

public class StreamCheckTask  extends AsyncTask<Context, Integer, Boolean> {
    private static final String TAG = "";

    @Override
    protected Boolean doInBackground(Context... contexts) {
        return checkStream(contexts);
    }

    @Override
    protected void onPostExecute(Boolean result) {
        reportResult(result);
    }

    @Override
    protected void onPreExecute() {
        Logger.debug(TAG, StringDecoder._se_v1("").intern());
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        reportProgress(values);
    }

     protected void reportProgress(Integer... values){
        Logger.info(TAG, StringDecoder._se_v1("").intern());
     }
     protected void reportResult(Boolean result){
         if (result){
             Logger.info(TAG, StringDecoder._se_v1("").intern());
         }else{
             Logger.error(TAG, StringDecoder._se_v1("").intern());
         }
     }

     protected Boolean checkStream(Context... contexts){
        InputStream listenerStream = null;

        long ms = System.currentTimeMillis();

        try {
            // Reading contexts[0] happens inside the try, so executing with no context is caught
            // here and simply yields false.
            listenerStream = StreamProvider.openStream(contexts[0]);
        }catch(Exception e){
            Logger.error(TAG, StringDecoder._se_v1("").intern() + e.getMessage());
        }

        ms = System.currentTimeMillis() - ms;
        // The elapsed time goes to Logger.debug, which discards it.
        Logger.debug(TAG, StringDecoder._se_v1("").intern() + ms + StringDecoder._se_v1("").intern());

        if (listenerStream!=null){
            IoUtils.closeInputStream(listenerStream);
            return true;
        }else{
            return false;
        }
     }

    }
