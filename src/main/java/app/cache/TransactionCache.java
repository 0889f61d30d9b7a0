package app.cache;

import anet.channel.util.StringUtils;

import java.util.Collections;
import java.util.Map;

import anetwork.channel.statist.StatisticData;

/**
 * A cache of transfer summaries as JSON text, keyed by id.
 */
public class TransactionCache {

    public Map<String, String> cache;

    /**
     * @param id key for transaction info
     * @param summary transfer stats to store as JSON text
     */
    public void recordSummary(String id, StatisticData summary) {
        if (StringUtils.isBlank(id)) {
            return;
        }

        // format summary json and store away in memory
        StringBuilder builder = new StringBuilder(48);
        // For oneWayTime 12 and totalSize 3400 this stores {"oneWayTime" : 12, "totalSize" :
        // 3400}.
        builder.append("{\"oneWayTime\" : ").append(summary.oneWayTime_ANet).append(", ").append("\"totalSize\" : ").append(summary.totalSize).append("}");
        cache.put(id, builder.toString());
    }

    public static class SingletonHolder {
        public static TransactionCache instance = new TransactionCache();
    }

    private TransactionCache() {
        // The wrapper serializes access from several threads, since LruMap is not synchronized.
        cache = Collections.synchronizedMap(new LruMap(this));
    }
}
