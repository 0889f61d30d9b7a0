/*
 * Single static, process-wide list of Submitter instances; iterating it sees a snapshot of the
 * list.
 */
package tasks;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerRegistry {
    // 使用线程安全的CopyOnWriteArrayList存储Submitter对象实例，以避免并发修改问题
    public static final CopyOnWriteArrayList<Submitter> listeners = new CopyOnWriteArrayList<>();
}
