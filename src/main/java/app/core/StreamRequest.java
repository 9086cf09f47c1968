package app.core;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class StreamRequest {
   public final List streams;
   public final Map headers;
   public final Map params;
   public final List interceptors;
   public final CameraTarget template;

   /**
    * defaults is a bitmask. Bit 2 swaps in Dispatcher.INSTANCE for headers, 4 for params, 8 swaps
    * in EmptyItemList.INSTANCE for interceptors, and 16 drops the template. For example, 6 ignores
    * both passed maps.
    */
   public StreamRequest(List streams, LinkedHashMap headers, LinkedHashMap params, ArrayList interceptors, CameraTarget template, int defaults) {
      Map headerMap = headers;
      Map paramMap = params;
      List interceptorList = interceptors;
      if((defaults & 2) != 0) {
         headerMap = Dispatcher.INSTANCE;

         headerMap.getClass();
      }

      if((defaults & 4) != 0) {
         paramMap = Dispatcher.INSTANCE;

         paramMap.getClass();
      }

      if((defaults & 8) != 0) {
         interceptorList = EmptyItemList.INSTANCE;
      }
      // These getClass() calls act as null checks: a null argument throws NullPointerException
      // here.
      streams.getClass();
      headerMap.getClass();
      paramMap.getClass();
      interceptorList.getClass();
      CameraTarget targetTemplate = (defaults & 16) != 0 ? null : template;
      this.streams = streams;
      this.headers = headerMap;
      this.params = paramMap;
      this.interceptors = interceptorList;
      this.template = targetTemplate;
   }

   @Override
   public String toString() {
      CameraTarget target = this.template;
      String templateText;
      if(target == null) {
         templateText = "";
      } else {
         templateText = ", template=" + CameraTarget.describe(target.value);
      }

      // The hex suffix is Object's identity hash, so equal-looking requests still print
      // differently.
      return "Request(streams=" + this.streams + templateText + ")@" + Integer.toHexString(this.hashCode());
   }
}
