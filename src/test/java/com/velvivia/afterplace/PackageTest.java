/*
 * Checks packaging by running aapt to build the manifest and resources into target/app.ap_, then
 * dumping that archive and comparing the text with the generated BuildConfig and R classes. One
 * test matches the package name and version fields; the other checks that each R id appears in the
 * resource dump.
 */
package com.velvivia.afterplace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class PackageTest {
  private static String aapt(String dump) throws Exception {
    String out = "";
    // The package command runs before the dump, and only the dump's output is returned.
    for (String args : new String[] {"package -f -M src/main/AndroidManifest.xml -S src/main/res"
        + " -I /usr/share/android-framework-res/framework-res.apk -F target/app.ap_",
        "dump " + dump + " target/app.ap_"}) {
      var process = new ProcessBuilder(("aapt " + args).split(" ")).redirectErrorStream(true).start();
      out = new String(process.getInputStream().readAllBytes());
      // The command output becomes the failure message if the exit code is nonzero.
      assertEquals(out, 0, process.waitFor());
    }
    return out;
  }

  @Test
  public void packageDeclaresBuildConfig() throws Exception {
    String badging = aapt("badging");
    assertTrue(badging, badging.contains("name='" + BuildConfig.APPLICATION_ID + "' versionCode='"
        + BuildConfig.VERSION_CODE + "' versionName='" + BuildConfig.VERSION_NAME + "'"));
  }

  @Test
  public void everyIdNamesItsPackagedResource() throws Exception {
    // Dots become underscores so that both the package name and the resource names match R field
    // names.
    String resources = aapt("resources").replace('.', '_');
    for (Class<?> type : R.class.getDeclaredClasses()) {
      for (var field : type.getDeclaredFields()) {
        // Only the low 16 bits are compared, so an id of 0x7f020003 is written as "0003".
        String line = String.format("%04x %s:%s/%s:", field.getInt(null) & 0xffff,
            BuildConfig.APPLICATION_ID.replace('.', '_'), type.getSimpleName(), field.getName());
        assertTrue(line, resources.contains(line));
      }
    }
  }
}
