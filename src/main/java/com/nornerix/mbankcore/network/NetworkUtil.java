/*
 * Builds the single Retrofit client used for network calls. The constructor loads a BKS keystore
 * from the app assets and turns it into trust managers. It wraps them in an SSL context and an
 * OkHttp client with 60-second timeouts, then passes that client to a Retrofit instance with Gson
 * conversion. getInstance creates NetworkUtil lazily, and getRetrofit returns the static Retrofit
 * that only the constructor writes.
 */
package com.nornerix.mbankcore.network;

import android.content.Context;
import android.util.Log;

import com.nornerix.mbankcore.MoboScanApplication;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Util class to  initialize retrofit client
 */

public class NetworkUtil {

    /**
     * Volatile so that a thread reading this field outside the lock in getInstance sees a fully
     * built object.
     */
    private static volatile NetworkUtil instance;

    private static Retrofit retrofit;

    /**
     * Read only when the constructor builds Retrofit, so a change made after the first getInstance
     * call does not reach the client that was already built.
     */
    public static String BASE_URL = "http://203.0.113.1:9091/";

    public static final String TAG = "NETWORK_UTIL";


    protected NetworkUtil() {
        MoboScanApplication application = MoboScanApplication.get();

        try {
            Log.i(TAG, "NetworkUtil: creating file");

            InputStream keyInput = application.getAssets().open("mbank.bks", Context.MODE_PRIVATE);
            KeyStore trustedKeyStore = KeyStore.getInstance("BKS");
            try {
                trustedKeyStore.load(keyInput, "KEYSTORE_PASSWORD".toCharArray());
            } finally {
                // Closing in finally releases the asset stream even when load throws.
                keyInput.close();
            }
            Log.i(TAG, "NetworkUtil: keystore created");
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(trustedKeyStore);

            // trust only the certificates bundled in the keystore
            final SSLContext sslContext = SSLContext.getInstance("SSL");
            sslContext.init(null, trustManagerFactory.getTrustManagers(), new SecureRandom());
            Log.i(TAG, "NetworkUtil: sslcontext created");
            // Level NONE makes the interceptor log nothing.
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE);

            OkHttpClient client = new OkHttpClient.Builder()
                    .hostnameVerifier((s, sslSession) -> true)
                    .addInterceptor(logging)
                    .sslSocketFactory(sslContext.getSocketFactory(),(X509TrustManager) trustManagerFactory.getTrustManagers()[0])
                    .readTimeout(60, TimeUnit.SECONDS)
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .build();

            Log.i(TAG, "NetworkUtil: applied sslcontext");

            retrofit = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build();
            Log.i(TAG, "NetworkUtil: retrofit created");
        } catch (IOException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        } catch (CertificateException e) {
            e.printStackTrace();
        }
    }

    /**
     * This second check runs under the class lock, so only one thread constructs the instance.
     */
    private static synchronized NetworkUtil getSync() {
        if (null == instance)
            instance = new NetworkUtil();
        return instance;
    }

    public static NetworkUtil getInstance() {
        // The unlocked read skips synchronization once the instance exists; only the first callers
        // fall through to getSync.
        if (null == instance)
            instance = NetworkUtil.getSync();
        return instance;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }
}
