package common;

import android.os.RemoteException;

import wrapping.WrappedObject;

/**
 * Stand-in for the ad SDK's query info generator; the ad SDK can't be had here.
 */
public interface QueryInfoGenerator {
    void registerWebView(WrappedObject<?> webView) throws RemoteException;
}
