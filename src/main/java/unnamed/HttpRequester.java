/*
 * Sends a form-encoded HTTP request with Apache HttpClient and returns the response body as a
 * string. requestWithPid wraps a single pid parameter and passes it to executeRequest.
 * executeRequest picks POST or GET from requestMode and stores each body in the static
 * lastResponse, which all instances share.
 */
package unnamed;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.utils.URLEncodedUtils;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;

// 网络访问模块
public class HttpRequester {

    /**
     * This is the value the request method returns, including after a failed request.
     */
    static String lastResponse = null;

    // 请求指定接口的数据
    public String requestWithPid(String url, int requestMode, String pid) {
        List<NameValuePair> parameter = new ArrayList<NameValuePair>();
        parameter.add(new BasicNameValuePair("pid", pid));
        return executeRequest(url, requestMode, parameter);
    }

    // 请求指定接口的数据 (2 = POST, 1 = GET)
    public String executeRequest(String url, int requestMode, List<NameValuePair> parameter) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            HttpResponse httpResponse = null;
            // requestMode must be 1 or 2; any other value leaves httpResponse null when its entity
            // is read below.
            if (requestMode == 2) {
                HttpPost httpPost = new HttpPost(url);
                if ( parameter != null ) {
                    httpPost.setEntity(new UrlEncodedFormEntity(parameter));
                }
                httpResponse = httpClient.execute(httpPost);
            }
            else if (requestMode == 1) {
                // 配置请求参数
                if ( parameter != null ) {
                    // GET carries the parameters in the query string; pid 42 turns a url ending in
                    // /list into /list?pid=42.
                    url += ("?" + URLEncodedUtils.format(parameter, "utf-8"));
                }
                HttpGet httpGet = new HttpGet(url);
                httpResponse = httpClient.execute(httpGet);
            }
            lastResponse = EntityUtils.toString(httpResponse.getEntity());
        } catch (UnsupportedEncodingException e) {
            // After a caught exception, lastResponse keeps its earlier value, so the caller gets
            // the previous request's body, or null if none has succeeded yet.
            e.printStackTrace();
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return lastResponse;
    }
}
