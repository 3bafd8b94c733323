/*
 * Regenerates R.java with aapt from this module's manifest and resources, then checks that each
 * public field of each nested class of both R classes appears there with the same hex id.
 */
package me.dm7.barcodescanner.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import org.junit.Test;

public class RTest {
  @Test
  public void resourcesLinkAtTheIdsOfBothRClasses() throws Exception {
    Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", "src/main/AndroidManifest.xml",
        "-S", "src/main/res", "-I", "/usr/share/android-framework-res/framework-res.apk", "-J", "target")
        .inheritIO().start();
    assertEquals(0, aapt.waitFor());
    String generated = Files.readString(Path.of("target/R.java"));
    for (Class<?> r : new Class<?>[] {R.class, me.dm7.barcodescanner.zxing.R.class}) {
      for (Class<?> type : r.getDeclaredClasses()) {
        for (Field field : type.getFields()) {
          // Builds the text aapt writes; for example, an id of 2130771968 gives name=0x7f010000;,
          // padded to eight hex digits.
          String entry = String.format("%s=0x%08x;", field.getName(), field.getInt(null));
          assertTrue(entry, generated.contains(entry));
        }
      }
    }
  }
}
