package app.core;

import com.valdanex.cashreader.sdk.license.LicenseError;
import kotlinx.serialization.KSerializer;

public final class SerializerHolder6 {
   /**
    * Returns the serializer that the serialization plugin generates for LicenseError.
    */
   public final KSerializer serializer() {
      return LicenseError.Companion.serializer();
   }
}
