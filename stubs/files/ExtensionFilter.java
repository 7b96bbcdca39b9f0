// Stand-in for the file-chooser library's extension filter.
package files;

import java.io.*;

/** Accepts directories and files ending in one of the extensions. */
public class ExtensionFilter implements FileFilter {
  final String[] extensions;

  public ExtensionFilter(String[] extensions) {
    this.extensions = extensions;
  }

  @Override
  public boolean accept(File file) {
    for (String e : extensions) if (file.getName().toLowerCase().endsWith("." + e)) return true;
    return file.isDirectory();
  }
}
