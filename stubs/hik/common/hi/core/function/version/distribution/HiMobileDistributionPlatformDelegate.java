/*
 * Stands in for the maker's app distribution platform delegate (not served). It asks the update
 * server found through the system property "park.distribution.url" (GET
 * {url}/distribution/latest) for the latest version, a JSON object with the fields of
 * DistributionXmlAppInfo.
 */
package hik.common.hi.core.function.version.distribution;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class HiMobileDistributionPlatformDelegate {

    public static final String KEY_DISTRIBUTION_URL = "park.distribution.url";

    public DistributionXmlAppInfo fetchLatestVersionInfo() throws IOException {
        String baseUrl = System.getProperty(KEY_DISTRIBUTION_URL);
        if (baseUrl == null || baseUrl.isEmpty()) {
            throw new IOException("No update server set in " + KEY_DISTRIBUTION_URL);
        }
        if (!baseUrl.endsWith("/")) {
            baseUrl = baseUrl + "/";
        }
        HttpURLConnection connection =
                (HttpURLConnection) new URL(baseUrl + "distribution/latest").openConnection();
        try {
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new IOException("Update server answered " + status);
            }
            try (Reader reader = new InputStreamReader(connection.getInputStream(),
                    StandardCharsets.UTF_8)) {
                DistributionXmlAppInfo info = new Gson().fromJson(reader, DistributionXmlAppInfo.class);
                if (info == null) {
                    throw new IOException("Empty answer from the update server");
                }
                return info;
            }
        } finally {
            connection.disconnect();
        }
    }
}
