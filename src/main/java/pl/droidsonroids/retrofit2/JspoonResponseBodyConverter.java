/*
 * Retrofit converter that turns a response body into a T: it parses the byte stream as HTML
 * through HtmlParser, using the response charset and the stored request URL as base, then maps the
 * document with the HtmlAdapter.
 */
package pl.droidsonroids.retrofit2;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Converter;

import unnamed.HtmlAdapter;
import unnamed.HtmlParser;

public class JspoonResponseBodyConverter<T> implements Converter<ResponseBody, T> {

    public final HtmlAdapter<T> htmlAdapter;
    public final HttpUrl httpUrl;

    public JspoonResponseBodyConverter(HttpUrl httpUrl, HtmlAdapter<T> htmlAdapter) {
        this.httpUrl = httpUrl;
        this.htmlAdapter = htmlAdapter;
    }

    @Override
    public T convert(ResponseBody responseBody) throws IOException {
        MediaType contentType = responseBody.contentType();
        // A missing content type, or one without a charset, leaves the charset null, and null is
        // then passed as the charset name.
        Charset charset = (contentType != null) ? contentType.charset() : null;
        InputStream inputStream = responseBody.byteStream();
        try {
            URL url = httpUrl.url();
            String baseUrl = (url != null) ? url.toString() : null;
            return htmlAdapter.fromDocument(HtmlParser.parse(inputStream, (charset != null) ? charset.name() : null, baseUrl), null);
        } finally {
            // Closing in finally releases the body stream even when parsing or mapping throws.
            inputStream.close();
        }
    }
}
