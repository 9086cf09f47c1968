/*
 * Android platform layer for a TLS/HTTP client. It picks a socket adapter for each SSLSocket to
 * set up TLS extensions and read the negotiated protocol, and builds certificate chain cleaners
 * from a trust manager. On API 30+ it uses CloseGuard markers to report response bodies that were
 * never closed, and it asks NetworkSecurityPolicy whether cleartext traffic is allowed for a host.
 * The constructor fixes the adapter list once, and the two socket methods scan it in the same
 * order.
 */
package app.core;

import android.content.Context;
import android.net.http.X509TrustManagerExtensions;
import android.os.Build;
import android.os.StrictMode;
import android.security.NetworkSecurityPolicy;
import android.util.CloseGuard;

import java.io.IOException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.X509TrustManager;

public final class AndroidPlatform extends PlatformSupport implements Platform {
	/**
	 * Adapters that passed isSupported at construction, in priority order. First comes the
	 * CloseGuardCheck (present on API 29+ only), then the adapters wrapping Providers.PRIMARY,
	 * ConscryptPlatform.instance and BouncyCastleJsseAdapter.instance.
	 */
	public final ArrayList providers;

	/**
	 * True when SDK_INT is 29 or higher; computed once in the static initializer.
	 */
	public static final boolean isAndroidQOrLater;

	public Context appContext;

	@Override
	public final void setAppContext(Context appContext) {
		this.appContext = appContext;
	}

	@Override
	public final Context getAppContext() {
		return appContext;
	}

	@Override
	public final void configureTlsExtensions(final SSLSocket sslSocket, final String hostName, final List protocols) throws IOException, NoSuchMethodException {
		// Null check on protocols: getClass throws NullPointerException before any adapter is
		// consulted.
		protocols.getClass();
		final ArrayList adapters = providers;
		int size = adapters.size();
		int i = 0;
		Object candidate;
		// Linear search for the first adapter whose matchesSocket accepts the socket. When the
		// list runs out, candidate becomes null, so a socket that no adapter accepts, or any
		// socket with an empty list, is left unconfigured without an error.
		do {
			if (i >= size) {
				candidate = null;
				break;
			}
			candidate = adapters.get(i);
			i++;
		} while (!((SocketAdapter2) candidate).matchesSocket(sslSocket));

		SocketAdapter2 adapter = (SocketAdapter2) candidate;
		if (adapter != null) {
			adapter.configureTls(sslSocket, hostName, protocols);
		}
	}

	@Override
	public final String getSelectedProtocol(final SSLSocket sslSocket) throws NoSuchMethodException {
		final ArrayList adapters = providers;
		int size = adapters.size();
		int i = 0;
		Object candidate;
		// Uses the same first-match scan as configureTlsExtensions; with no matching adapter the
		// method returns null instead of throwing.
		do {
			if (i >= size) {
				candidate = null;
				break;
			}
			candidate = adapters.get(i);
			i++;
		} while (!((SocketAdapter2) candidate).matchesSocket(sslSocket));

		SocketAdapter2 supporting = (SocketAdapter2) candidate;
		return supporting != null ? supporting.getSelectedProtocol(sslSocket) : null;
	}

	@Override
	public final void log(final int level, final String message) {
		if (level != 5) {
			boolean loggable = Features.ANDROID_Q_OR_LATER;
		} else {
			boolean loggable = Features.ANDROID_Q_OR_LATER;
		}
	}

	@Override
	public final CertificateChainCleaner buildCertificateChainCleaner(final X509TrustManager trustManager) {
		TrustRootIndex chainCleaner = null;

		X509TrustManagerExtensions extensions = null;
		// The X509TrustManagerExtensions constructor throws IllegalArgumentException for a trust
		// manager it cannot wrap; that case falls through to the issuer-index path below.
		try {
			extensions = new X509TrustManagerExtensions(trustManager);
		} catch (IllegalArgumentException ignored) {
		}

		if (extensions != null)
			chainCleaner = new TrustRootIndex(trustManager, extensions);

		// Fallback path: noteSlowCall marks this work as slow for StrictMode, then the trust
		// manager's accepted issuers are copied into an array of the same length and indexed for a
		// basic chain cleaner.
		if (chainCleaner == null) {
			StrictMode.noteSlowCall("buildTrustRootIndex");

			X509Certificate[] acceptedIssuers = trustManager.getAcceptedIssuers();
			X509Certificate[] allIssuers = Arrays.copyOf(acceptedIssuers, acceptedIssuers.length);

			CertificateIndex index = new CertificateIndex(allIssuers);
			return new BasicCertificateChainCleaner(index);
		}

		return chainCleaner;
	}

	@Override
	public final Object createAllocationStack() {
		// On API 30+ a CloseGuard opened with the close call's name is the allocation marker, and
		// logAllocation later calls warnIfOpen on it. Older releases use the superclass's object
		// instead.
		if (Build.VERSION.SDK_INT >= 30) {
			final CloseGuard closeGuard = new CloseGuard();
			closeGuard.open("response.body().close()");

			return closeGuard;
		} else {
			return super.createAllocationStack();
		}
	}

	@Override
	public final void logAllocation(final Object stackTrace, final String message) {
		// The marker must come from createAllocationStack on the same release, because here it is
		// cast to CloseGuard.
		if (Build.VERSION.SDK_INT >= 30) {
			stackTrace.getClass();
			((CloseGuard)stackTrace).warnIfOpen();
		} else {
			super.logAllocation(stackTrace, message);
		}
	}

	@Override
	public final SSLContext newSSLContext() {
		try {
			// Any failure from getInstance, including the checked NoSuchAlgorithmException, is
			// rethrown unchanged through sneakyThrow, so callers see the original type even though
			// no throws clause declares it.
			StrictMode.noteSlowCall("newSSLContext");
			SSLContext context = SSLContext.getInstance("TLS");
			context.getClass();
			return context;
		} catch (Throwable thrown) {
			throw sneakyThrow(thrown);
		}
	}

	// Rethrows a checked exception without declaring it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast is erased at runtime, so the original throwable propagates as is; the
		// RuntimeException return type only lets callers write throw sneakyThrow(...).
		throw (T) thrown;
	}

	@Override
	public final boolean isCleartextPermitted(final String hostname) {
		// A null hostname throws NullPointerException here, before the policy lookup.
		hostname.getClass();
		return NetworkSecurityPolicy.getInstance().isCleartextTrafficPermitted(hostname);
	}

	public AndroidPlatform() {
		// Below API 29 this slot stays null, and the filter loop drops it.
		CloseGuardCheck closeGuard = null;
		if (Build.VERSION.SDK_INT >= 29)
			closeGuard = new CloseGuardCheck();

		DelegatingSocketAdapter primaryAdapter = new DelegatingSocketAdapter(Providers.PRIMARY);
		DelegatingSocketAdapter conscryptAdapter = new DelegatingSocketAdapter(ConscryptPlatform.instance);
		DelegatingSocketAdapter bouncyCastleAdapter = new DelegatingSocketAdapter(BouncyCastleJsseAdapter.instance);

		SocketAdapter2[] adapters = new SocketAdapter2[]{closeGuard, primaryAdapter, conscryptAdapter, bouncyCastleAdapter};
		ArrayList<SocketAdapter2> list = Collections2.listOf(adapters);
		ArrayList<SocketAdapter2> filterList = new ArrayList<>();

		// Keeps the array order but drops null and unsupported adapters, so the socket methods
		// only ever see usable adapters.
		for (SocketAdapter2 socketAdapter2 : list) {
			if (socketAdapter2 != null && socketAdapter2.isSupported()) {
				filterList.add(socketAdapter2);
			}
		}

		this.providers = filterList;
	}

	static {
		int apiVersion = Build.VERSION.SDK_INT;
		isAndroidQOrLater = apiVersion >= 29;
	}
}
