/*
 * Downloads one promo image, named by the first execute argument, into the file given by
 * PromoScreen.getPromoFile. The body is streamed to disk in 1 KB chunks. Any failure after the
 * output file was opened deletes the partly written file, so PromoScreen does not find a truncated
 * image. onSuccess does nothing: the file on disk is the result.
 */
package com.midavel.ag.promo;

import com.midavel.ag.Engine;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.HttpParams;

/**
 * Download the promo image if necessary. Usually call when prefetch the promo.
 */
public final class PromoImageTask extends PromoTask {

	@Override
	protected final String request(Object... params) {
		String imageName = (String) params[0];
		HttpParams httpParams = createHttpParams();
		HttpClient httpClient = new DefaultHttpClient(httpParams);
		HttpGet get = new HttpGet(String.format("http://m.gamestudio.example/static/promo/%s", imageName));
		String msg = "error";
		InputStream is = null;
		OutputStream os = null;
		com.midavel.ag.files.FileHandle file = null;
		try {
			HttpResponse response = httpClient.execute(get);
			int code = response.getStatusLine().getStatusCode();
			if (code != HttpStatus.SC_OK) {
				Engine.app.log("gamestudio", "server status code " + code);
			} else {
				is = response.getEntity().getContent();
				file = PromoScreen.getPromoFile(imageName);
				if (!file.parent().exists()) {
					// Parent folders are created first, since writing into a missing folder fails.
					file.parent().mkdirs();
				}
				os = file.write();
				int read = 0;
				byte[] buf = new byte[1024];
				// read returns -1 at end of stream, which ends the loop.
				while ((read = is.read(buf)) > 0) {
					os.write(buf, 0, read);
				}
				msg = "ok";
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace(System.err);
		} catch (IOException e) {
			e.printStackTrace(System.err);
		} catch (Exception e) {
			e.printStackTrace(System.err);
		} finally {
			if (os != null) {
				try {
					os.close();
				} catch (IOException e) {}
				// msg is still "error" here when copying threw, so the partial file is removed;
				// file is always set whenever os is.
				if (!msg.equals("ok")) {
					file.delete();
				}
			}
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {}
			}
		}
		return msg;
	}

	@Override
	final void onSuccess() {}
}
