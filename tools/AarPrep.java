/*
 * Prepares Android library archives and resources for JVM unit tests. main parses the --key=value
 * options and wipes the output trees. It unpacks each AAR, copies its class files into the main or
 * test tree, and collects resource directories and R packages along the way. Only after every AAR
 * is scanned does it run aapt once, because resDirs and extraPackages are filled during that loop.
 * It then writes the properties file, which happens only if aapt exits with 0.
 */
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Build helper, run by Maven in generate-sources as {@code java tools/AarPrep.java --key=value ...}
 * (JDK 11+ single-file launch, nothing to compile first).
 *
 * <ol>
 *   <li>unpacks every AAR named in the --main-aars / --test-aars lists (written by
 *       dependency:build-classpath, so they are in Maven's resolution order) to --work/groupId/artifactId;</li>
 *   <li>copies the classes of each AAR's classes.jar and libs/*.jar to --classes (main AARs) or
 *       --test-classes (AARs only in test scope), leaving out META-INF and the AAR's own R classes;</li>
 *   <li>runs aapt v1 over the app's res/ plus every AAR's res/ (app first, then AARs in Maven order:
 *       the leftmost -S wins), generating final R constants for the app package and, through
 *       --extra-packages, for every AAR package whose bytecode uses its R class, and a resource APK;</li>
 *   <li>writes com/android/tools/test_config.properties for Robolectric's binary resources mode.</li>
 * </ol>
 */
public class AarPrep {

  public static void main(String[] args) throws Exception {
    // Later duplicates of a key overwrite earlier ones, and only the first '=' splits, so --a=b=c
    // gives key a with value b=c.
    Map<String, String> o = new LinkedHashMap<>();
    for (String a : args) {
      int eq = a.indexOf('=');
      if (!a.startsWith("--") || eq < 0) throw new IllegalArgumentException("expected --key=value: " + a);
      o.put(a.substring(2, eq), a.substring(eq + 1));
    }
    // Absolute and normalized so that the startsWith test against each AAR's normalized path
    // compares like with like.
    Path repo = path(o, "repo").toAbsolutePath().normalize();
    // Numbers AARs outside the repository as 001-, 002- and so on, so same-named files from
    // different places do not collide.
    int unnamed = 0;
    Path work = path(o, "work");
    Path classes = path(o, "classes");
    Path testClasses = path(o, "test-classes");
    Path manifest = path(o, "manifest");
    Path res = path(o, "res");
    Path assets = path(o, "assets");
    Path gen = path(o, "gen");
    Path apk = path(o, "apk");
    Path testConfig = path(o, "test-config");
    String aapt = o.getOrDefault("aapt", "aapt");
    String platform = o.getOrDefault("platform", "/usr/share/android-framework-res/framework-res.apk");

    // Checked before any directory is deleted, so a missing framework jar fails without touching
    // earlier outputs.
    if (!Files.isRegularFile(Paths.get(platform))) {
      throw new IllegalStateException(platform + " not found: apt-get install -y aapt android-framework-res");
    }
    List<Path> mainAars = readList(path(o, "main-aars"));
    List<Path> testAars = readList(path(o, "test-aars"));
    // An AAR on both lists is treated as main only, so its classes go to classes and are not
    // copied twice; matching is by path equality.
    testAars.removeAll(mainAars);

    // Old outputs are removed so classes from AARs dropped from the lists do not survive.
    deleteTree(work);
    deleteTree(gen);
    deleteTree(classes);
    deleteTree(testClasses);
    Files.createDirectories(classes);
    Files.createDirectories(testClasses);

    List<Path> resDirs = new ArrayList<>();
    // The app's res is added first, so it sits leftmost among the -S options.
    if (isNonEmptyDir(res)) resDirs.add(res);
    Set<String> extraPackages = new LinkedHashSet<>();
    String appPackage = manifestPackage(manifest);
    // packages whose R the sources name besides the app's own (--extra-packages=a.b:c.d)
    for (String e : o.getOrDefault("extra-packages", "").split(":")) if (!e.isEmpty()) extraPackages.add(e);

    // Pass 0 handles main AARs and pass 1 test-only ones; both passes add to the same resDirs and
    // extraPackages, so test AAR resources also end up in the single APK.
    for (int pass = 0; pass < 2; pass++) {
      for (Path aar : pass == 0 ? mainAars : testAars) {
        // target/aar/<groupId path>/<artifactId> (file names alone collide: android.arch.core:runtime-1.1.1
        // and android.arch.lifecycle:runtime-1.1.1)
        Path abs = aar.toAbsolutePath().normalize();
        // For example, repo/androidx/core/core/1.0.0/core-1.0.0.aar relativizes to a path whose
        // second parent is androidx/core/core. Outside the repo, /tmp/foo.aar becomes
        // work/001-foo.
        Path dir = abs.startsWith(repo)
            ? work.resolve(repo.relativize(abs).getParent().getParent().toString())
            : work.resolve(String.format("%03d-%s", ++unnamed, abs.getFileName().toString().replace(".aar", "")));
        unzip(Files.readAllBytes(aar), dir);
        // A null pkg, from a missing manifest or package attribute, makes copyClasses neither skip
        // nor scan for an R class.
        String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
        boolean usesR = false;
        Path out = pass == 0 ? classes : testClasses;
        List<Path> jars = new ArrayList<>();
        if (Files.isRegularFile(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
        if (Files.isDirectory(dir.resolve("libs"))) {
          try (Stream<Path> s = Files.list(dir.resolve("libs"))) {
            // Sorted for a stable order; a class present in several jars ends up as the copy from
            // the last one written.
            s.filter(p -> p.toString().endsWith(".jar")).sorted().forEach(jars::add);
          }
        }
        // |= evaluates copyClasses on every jar even after usesR is true, so no jar is skipped.
        for (Path jar : jars) usesR |= copyClasses(jar, out, pkg);
        if (isNonEmptyDir(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
        // The app package is left out because aapt already generates R for the manifest package.
        if (usesR && pkg != null && !pkg.equals(appPackage)) extraPackages.add(pkg);
      }
    }

    Files.createDirectories(gen);
    Files.createDirectories(apk.getParent());
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay",
        "-M", manifest.toString(), "-I", platform));
    for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
    if (isNonEmptyDir(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    // R.txt is written next to the APK.
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString(),
        "--output-text-symbols", apk.getParent().toString()));
    System.out.println("[aarprep] " + mainAars.size() + " main AARs, " + testAars.size()
        + " test-only AARs; R for " + appPackage + " + " + extraPackages);
    if (Boolean.parseBoolean(o.getOrDefault("verbose", "false"))) System.out.println("[aarprep] " + String.join(" ", cmd));
    Process p;
    try {
      // inheritIO sends aapt's output to the build log; an IOException here means the executable
      // could not be started.
      p = new ProcessBuilder(cmd).inheritIO().start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + aapt + " (apt-get install -y aapt android-framework-res)", e);
    }
    int rc = p.waitFor();
    if (rc != 0) throw new IllegalStateException("aapt failed with exit code " + rc + ": " + String.join(" ", cmd));

    Files.createDirectories(testConfig.getParent());
    // ISO-8859-1 matches the encoding Properties.load assumes.
    try (Writer w = Files.newBufferedWriter(testConfig, StandardCharsets.ISO_8859_1)) {
      // keys read by org.robolectric.internal.DefaultManifestFactory
      w.write("android_merged_manifest=" + esc(manifest.toAbsolutePath()) + "\n");
      w.write("android_resource_apk=" + esc(apk.toAbsolutePath()) + "\n");
      w.write("android_custom_package=" + appPackage + "\n");
    }
  }

  private static Path path(Map<String, String> o, String key) {
    String v = o.get(key);
    if (v == null) throw new IllegalArgumentException("missing --" + key + "=...");
    return Paths.get(v);
  }

  /**
   * Properties treats backslash as an escape, so a Windows path like C:\a is written as C:\\a.
   */
  private static String esc(Path p) { return p.toString().replace("\\", "\\\\"); }

  private static List<Path> readList(Path file) throws IOException {
    List<Path> out = new ArrayList<>();
    // A missing file yields "", whose single empty element fails the .aar test, so the list comes
    // back empty; plain jars on the classpath are dropped the same way.
    String s = Files.exists(file) ? new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim() : "";
    for (String e : s.split(Pattern.quote(File.pathSeparator))) {
      if (e.trim().endsWith(".aar")) out.add(Paths.get(e.trim()));
    }
    return out;
  }

  private static boolean isNonEmptyDir(Path d) throws IOException {
    if (!Files.isDirectory(d)) return false;
    try (Stream<Path> s = Files.list(d)) { return s.findAny().isPresent(); }
  }

  private static String manifestPackage(Path manifest) throws IOException {
    if (!Files.isRegularFile(manifest)) return null;
    // Takes the first package="..." in the text, with spaces allowed around '=', such as package =
    // "a.b".
    Matcher m = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"")
        .matcher(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8));
    return m.find() ? m.group(1) : null;
  }

  private static void unzip(byte[] zip, Path dest) throws IOException {
    try (ZipInputStream in = new ZipInputStream(new java.io.ByteArrayInputStream(zip))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        Path t = dest.resolve(e.getName()).normalize();
        // Entries whose normalized path leaves dest, such as ../x, raise an IOException instead of
        // being written.
        if (!t.startsWith(dest)) throw new IOException("bad entry " + e.getName());
        if (e.isDirectory()) { Files.createDirectories(t); continue; }
        Files.createDirectories(t.getParent());
        // Copies only the current entry's bytes, because the zip stream ends each read at the
        // entry boundary.
        Files.copy(in, t, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
      }
    }
  }

  /** Copies the .class entries of jar to out; returns whether any of them refers to pkg's R class. */
  private static boolean copyClasses(Path jar, Path out, String pkg) throws IOException {
    // For example, com.example.lib gives com/example/lib/R and the needle com/example/lib/R$,
    // which matches references to nested classes such as R$string in the bytecode.
    String rPrefix = pkg == null ? null : pkg.replace('.', '/') + "/R";
    byte[] needle = rPrefix == null ? null : (rPrefix + "$").getBytes(StandardCharsets.UTF_8);
    boolean usesR = false;
    try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
      for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
        String n = e.getName();
        if (e.isDirectory() || n.startsWith("META-INF/") || !n.endsWith(".class")) continue;
        // The AAR's own R and R$* classes are skipped because aapt regenerates them for that
        // package.
        if (rPrefix != null && (n.equals(rPrefix + ".class") || n.startsWith(rPrefix + "$"))) continue;
        byte[] b = readAll(in);
        // After the first match the scan stops, but copying goes on.
        if (needle != null && !usesR && indexOf(b, needle) >= 0) usesR = true;
        Path t = out.resolve(n).normalize();
        if (!t.startsWith(out)) throw new IOException("bad entry " + n);
        Files.createDirectories(t.getParent());
        Files.write(t, b);
      }
    }
    return usesR;
  }

  private static byte[] readAll(InputStream in) throws IOException {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    byte[] buf = new byte[8192];
    // read returns -1 at the end of the entry, which ends the loop.
    for (int n; (n = in.read(buf)) > 0; ) bo.write(buf, 0, n);
    return bo.toByteArray();
  }

  private static int indexOf(byte[] h, byte[] n) {
    outer:
    for (int i = 0; i + n.length <= h.length; i++) {
      for (int j = 0; j < n.length; j++) if (h[i + j] != n[j]) continue outer;
      return i;
    }
    return -1;
  }

  private static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      // Reverse order puts children before their parents, so each directory is already empty when
      // it is deleted; failed deletes are ignored.
      s.sorted(Comparator.reverseOrder()).forEach(x -> x.toFile().delete());
    }
  }
}
