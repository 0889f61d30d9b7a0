package api;

/**
 * Addresses of the activity-wallet requests the wallet screens build themselves.
 */
public final class ApiUrls {

    /**
     * GET, cookie only: the kinds of activity wallet the merchant takes part in (ActivityTypeModel,
     * data a list of 1 member red packet, 2 merchant cashback, 3 cash coupon).
     */
    public static final String ACTIVITY_TYPES = "https://api.example/mapi/merchant/mer/activity/info/wallet/type";

    /** GET, cookie only: the merchant cashback activities (MerCashbackModel, data {state, list}). */
    public static final String MER_CASHBACK_URL = "https://api.example/mapi/merchant/mer/activity/info/cashback/list";

    private ApiUrls() {
    }
}
