/*
 * Holds the base URL that RetrofitClient reads, plus three environment names.
 */
package app.network;

public class ApiConfig {
    public static String baseUrl = "";
    public enum Environment2 {

        PRODUCT,
        DEV,
        TEST
    }
}
