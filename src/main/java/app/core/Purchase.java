/*
 * Wraps the raw JSON and signature of a billing purchase. The JSON is parsed once in the
 * constructor, so malformed text fails with JSONException when the object is created.
 */
package app.core;

import android.text.TextUtils;

import com.google.android.gms.internal.play_billing.zzcf;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Represents an in-app billing purchase.
 */
public final class Purchase {
	public final String     json;
	public final String     signature;
	public final JSONObject jsonObject;

	public Purchase(final String json, final String signature) throws JSONException {
		this.json = json;
		this.signature = signature;
		this.jsonObject = new JSONObject(json);
		zzcf.zzk();
	}

	@Override
	public final boolean equals(final Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof Purchase)) {
			return false;
		}
		final Purchase purchase = (Purchase) object;
		// Equality needs both the JSON text and the signature to match. hashCode uses only the
		// JSON, which stays consistent because equal objects always have equal JSON.
		return TextUtils.equals(this.json, purchase.json) && TextUtils.equals(this.signature, purchase.signature);
	}

	@Override
	public final int hashCode() {
		return this.json.hashCode();
	}

	@Override
	public final String toString() {
		return "Purchase. Json: ".concat(String.valueOf(this.json));
	}
}
