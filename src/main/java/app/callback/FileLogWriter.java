/*
 * Appends content to the file at filePath each time run() is called, so repeated runs add up in
 * the file. The outcome is logged under tag, and no IOException leaves run().
 */
package app.callback;

import android.util.Log;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.io.IOException;

public final class FileLogWriter implements Runnable {
  public final String filePath;
  public final String tag;
  public final String content;

  /**
   * Takes arguments in the order path, content, tag, which differs from the order of the fields.
   */
  public FileLogWriter(String filePath, String content, String tag) {
    this.filePath = filePath;
    this.content = content;
    this.tag = tag;
  }

  @Override
  public void run() {
    BufferedWriter bw = null;
    try {
      // append to the end of the file
      bw = new BufferedWriter(new FileWriter(filePath, true));
      bw.write(content);
      Log.d(tag, "log to " + filePath + " success!");
    } catch (IOException e) {
      e.printStackTrace();
      Log.e(tag, "log to " + filePath + " failed!");
    } finally {
      try {
        if (bw != null) {
          bw.close();
        }
      } catch (IOException e) {
        e.printStackTrace();
      }
    }
  }
}
