/*
 * Retrofit converter factory that turns every response body into a JsonObject regardless of the
 * declared return type, sharing one stateless converter instance.
 */
package unnamed;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class ResponseJsonConverterFactory extends Converter.Factory {
   @Override
   public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
      return ResponseJsonConverterFactory.ResponseConverter.INSTANCE;
   }

   public static final class ResponseConverter implements Converter {
      public static final ResponseJsonConverterFactory.ResponseConverter INSTANCE = new ResponseJsonConverterFactory.ResponseConverter();

      @Override
      public Object convert(Object value) throws IOException {
         ResponseBody body = (ResponseBody)value;
         try {
            // Reads the whole body as a string; a parse failure is rethrown as IOException so
            // Retrofit reports it as an I/O error.
            return new JsonObject(body.string());
         } catch (WrappedException2 e) {
            throw new IOException("Failed to parse JSON", e);
         }
      }
   }
}
