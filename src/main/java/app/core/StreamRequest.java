/*
 * Holds an immutable request: streams, header and parameter maps, an interceptor list and an
 * optional template. The constructor's bitmask can replace the passed values with empty defaults
 * or drop the template.
 */
package app.core;

import androidx.camera.camera2.pipe.RequestTemplate;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.collections.MapsKt;

public final class StreamRequest {
   public final List streams;
   public final Map headers;
   public final Map params;
   public final List interceptors;
   public final RequestTemplate template;

   /**
    * defaults is a bitmask. Bit 2 swaps in the empty map for headers, 4 for params, 8 swaps
    * in the empty list for interceptors, and 16 drops the template. For example, 6 ignores
    * both passed maps.
    */
   public StreamRequest(List streams, LinkedHashMap headers, LinkedHashMap params, ArrayList interceptors, RequestTemplate template, int defaults) {
      Map headerMap = headers;
      Map paramMap = params;
      List interceptorList = interceptors;
      if((defaults & 2) != 0) {
         headerMap = MapsKt.emptyMap();

         headerMap.getClass();
      }

      if((defaults & 4) != 0) {
         paramMap = MapsKt.emptyMap();

         paramMap.getClass();
      }

      if((defaults & 8) != 0) {
         interceptorList = EmptyList.INSTANCE;
      }
      // These getClass calls act as null checks. A null streams, or a null map or list not
      // replaced by a default, throws NullPointerException here. For example, defaults 8 with null
      // interceptors still succeeds.
      streams.getClass();
      headerMap.getClass();
      paramMap.getClass();
      interceptorList.getClass();
      RequestTemplate targetTemplate = (defaults & 16) != 0 ? null : template;
      this.streams = streams;
      this.headers = headerMap;
      this.params = paramMap;
      this.interceptors = interceptorList;
      this.template = targetTemplate;
   }

   @Override
   public String toString() {
      RequestTemplate target = this.template;
      String templateText;
      if(target == null) {
         templateText = "";
      } else {
         templateText = ", template=" + target.toString();
      }

      // The output leaves out headers, params and interceptors and lists the template only when
      // one is set. The hex suffix uses hashCode, which this class does not override.
      return "Request(streams=" + this.streams + templateText + ")@" + Integer.toHexString(this.hashCode());
   }
}
