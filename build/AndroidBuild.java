/*
 * Prepares Android library archives and resources for a plain Maven build. main() reads two lists
 * of AAR paths and unpacks each one with unpack(). It then links every resource folder in a single
 * aapt run through link(), builds R sources from the linked symbol table with writeR() and
 * compiles them with compile(). link() and dropAttr() form a retry loop that strips attributes
 * aapt rejects from the unpacked copies under target/android, so src/main/res is not edited.
 * checkPinnedIds() compares the linked ids with two R classes kept in the source tree. A stamp of
 * all inputs, written last, lets a later run skip all of this when nothing changed.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;
import javax.tools.ToolProvider;

/**
 * Build step run by Maven in generate-sources: Maven puts no AAR on a class path, so this unpacks
 * each AAR's classes into target/classes (test AARs into target/test-classes), links every AAR's
 * res/ with src/main/res through Debian's aapt, compiles one R class per AAR package with the ids of
 * the linked table and writes Robolectric's test_config.properties.
 *
 * Usage: java build/AndroidBuild.java <project dir>
 */
public class AndroidBuild {
    /**
     * Passed to aapt with -I, so references to framework resources and android: attributes resolve
     * against this package.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Takes the first package="..." attribute found in raw manifest text; used both for each AAR's
     * manifest and for the app's own in main().
     */
    static final Pattern PACKAGE = Pattern.compile("package=\"([^\"]+)\"");
    /**
     * Covers the two error phrasings for an unknown attribute; the captured name keeps any prefix,
     * e.g. android:foo, and link() hands it to dropAttr() as is.
     */
    static final Pattern MISSING_ATTR = Pattern.compile(
            "(?:No resource found that matches the given name: attr '|unable to find attribute )([\\w:]+)");
    /**
     * Reads the API level out of a folder qualifier: values-v31 gives 31, values-night-v30 gives
     * 30, drawable-v21-land gives 21; unpack() skips the folder when the level is 30 or more.
     */
    static final Pattern NEW_API_DIR = Pattern.compile(".*-v(\\d+)(-.*)?");

    public static void main(String[] args) throws Exception {
        // The project directory is the only argument, and every other path derives from it.
        Path base = Paths.get(args[0]).toAbsolutePath();
        Path target = base.resolve("target");
        Path work = target.resolve("android");
        List<Path> mainAars = aarList(target.resolve("aars-main.txt"));
        // A missing list file counts as no AARs.
        List<Path> testAars = aarList(target.resolve("aars-test.txt"));
        // An AAR on both lists stays only with main, so it is unpacked once and its classes land
        // in target/classes.
        testAars.removeAll(mainAars);
        Path manifest = base.resolve("src/main/AndroidManifest.xml");
        Path appRes = base.resolve("src/main/res");

        // Any change to the AAR lists, or to the path, modification time or size of an input file,
        // changes this text. This script and the two checked-in R sources count as inputs too,
        // because checkPinnedIds() reads the latter.
        String stamp = mainAars + "|" + testAars + "|" + inputsStamp(appRes) + inputsStamp(manifest)
                + inputsStamp(base.resolve("build/AndroidBuild.java"))
                + inputsStamp(base.resolve("src/main/java/com/rk/resources/R.java")) + inputsStamp(base.resolve("src/main/java/com/rk/xededitor/R.java"));
        Path stampFile = work.resolve("stamp");
        // Skipping also needs a generated R class on disk, so output removed from target/classes
        // forces a rebuild even when the stamp still matches.
        if (Files.exists(stampFile) && Files.readString(stampFile).equals(stamp)
                && Files.exists(target.resolve("classes/androidx/core/R.class"))) {
            System.out.println("[android] resources up to date");
            return;
        }
        // Starting from an empty work folder keeps res of an AAR that is no longer listed out of
        // the link. It also deletes the old stamp, so a run that fails later is repeated next
        // time.
        deleteTree(work);
        Files.createDirectories(work);

        // Maps a package to its R.txt. putIfAbsent keeps the first AAR seen for a package, and
        // main AARs come first in the loop, so a main AAR wins over a test AAR of the same
        // package.
        Map<String, Path> aarRTxt = new LinkedHashMap<>();
        List<Path> resDirs = new ArrayList<>();
        int index = 0;
        for (Path aar : concat(mainAars, testAars)) {
            Path out = mainAars.contains(aar) ? target.resolve("classes") : target.resolve("test-classes");
            // Numbered folders keep AARs with equal file names apart.
            Path dir = work.resolve("aar/" + (index++));
            String pkg = unpack(aar, out, dir);
            if (Files.isDirectory(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            // An AAR with no manifest package or no R.txt gets no R class; one without res stays
            // out of the link.
            if (pkg != null && Files.exists(dir.resolve("R.txt"))) aarRTxt.putIfAbsent(pkg, dir.resolve("R.txt"));
        }

        Path gen = work.resolve("gen");
        Files.createDirectories(gen);
        // After this, work holds resources.apk and one R.txt with ids for the app's and every
        // AAR's resources together.
        link(manifest, appRes, resDirs, work, gen);
        Map<String, String> linked = readSymbols(work.resolve("R.txt"));
        // Runs before any R class is written, so a mismatch stops the build with nothing compiled.
        checkPinnedIds(base, linked);

        Path rSources = work.resolve("r-src");
        List<File> sources = new ArrayList<>();
        // Each AAR's R class lists only the symbols of its own R.txt, but with the linked values,
        // so all packages agree on every id.
        for (Map.Entry<String, Path> e : aarRTxt.entrySet()) {
            sources.add(writeR(e.getKey(), e.getValue(), linked, rSources).toFile());
        }
        // All R classes go to target/classes, including those of test AARs.
        compile(sources, target.resolve("classes"));

        Path config = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(config.getParent());
        String packageName = match(PACKAGE, Files.readString(manifest));
        // If the app manifest has no package attribute, match() returns null and the text null is
        // written.
        Files.writeString(config, "android_merged_manifest=" + manifest + "\n"
                + "android_resource_apk=" + work.resolve("resources.apk") + "\n"
                + "android_custom_package=" + packageName + "\n");
        // Written last, so only a run that got this far can be skipped later.
        Files.writeString(stampFile, stamp);
        System.out.println("[android] linked " + resDirs.size() + " AAR res folders, " + sources.size() + " R classes");
    }

    /**
     * Splits on the platform path separator, e.g. a.aar:b.aar on Unix gives two paths, and drops
     * blank pieces. The list is mutable because main() calls removeAll on it.
     */
    static List<Path> aarList(Path file) throws IOException {
        if (!Files.exists(file)) return new ArrayList<>();
        return Arrays.stream(Files.readString(file).trim().split(File.pathSeparator))
                .filter(s -> !s.isBlank()).map(Paths::get).collect(Collectors.toCollection(ArrayList::new));
    }

    /**
     * Main entries come first, which main() relies on for its putIfAbsent order.
     */
    static List<Path> concat(List<Path> a, List<Path> b) {
        List<Path> all = new ArrayList<>(a);
        all.addAll(b);
        return all;
    }

    /**
     * Walks a single file or a whole tree and sorts the paths, so the text doesn't depend on walk
     * order. Each file adds path:lastModified:length, and a missing path adds nothing.
     */
    static String inputsStamp(Path p) throws IOException {
        if (!Files.exists(p)) return "";
        try (Stream<Path> s = Files.walk(p)) {
            return s.filter(Files::isRegularFile).sorted().map(f -> f + ":" + f.toFile().lastModified() + ":" + f.toFile().length())
                    .collect(Collectors.joining(","));
        }
    }

    /** Unpacks the AAR's jars into out, its res (rewritten for aapt 29) and R.txt into dir; returns its package. */
    static String unpack(Path aar, Path out, Path dir) throws IOException {
        // Stays null when the AAR has no AndroidManifest.xml entry.
        String pkg = null;
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry entry : Collections.list(zip.entries())) {
                String name = entry.getName();
                if (entry.isDirectory()) continue;
                if (name.equals("classes.jar") || (name.startsWith("libs/") && name.endsWith(".jar"))) {
                    try (ZipInputStream jar = new ZipInputStream(zip.getInputStream(entry))) {
                        for (ZipEntry c; (c = jar.getNextEntry()) != null; ) {
                            // module-info.class is skipped because each jar's copy would go to the
                            // same path in the shared output.
                            if (c.isDirectory() || c.getName().endsWith("module-info.class")) continue;
                            Path dest = out.resolve(c.getName());
                            Files.createDirectories(dest.getParent());
                            // Copies only the current entry, since the ZipInputStream reports end
                            // of stream at each entry's end.
                            Files.copy(jar, dest, StandardCopyOption.REPLACE_EXISTING);
                        }
                    }
                } else if (name.equals("AndroidManifest.xml")) {
                    pkg = match(PACKAGE, new String(zip.getInputStream(entry).readAllBytes(), StandardCharsets.UTF_8));
                } else if (name.equals("R.txt")) {
                    Files.createDirectories(dir);
                    Files.copy(zip.getInputStream(entry), dir.resolve("R.txt"), StandardCopyOption.REPLACE_EXISTING);
                } else if (name.startsWith("res/")) {
                    // The folder just under res/, e.g. values-v31 for res/values-v31/values.xml.
                    String folder = name.split("/")[1];
                    Matcher m = NEW_API_DIR.matcher(folder);
                    // Folders for API 30 and above are not copied, so they take no part in the
                    // link and their symbols get no linked value in writeR().
                    if (m.matches() && Integer.parseInt(m.group(1)) >= 30) continue;
                    Path dest = dir.resolve(name);
                    Files.createDirectories(dest.getParent());
                    byte[] data = zip.getInputStream(entry).readAllBytes();
                    // In values XML, each <id name="x"/> or empty <id name="x"></id> becomes <item
                    // type="id" name="x"/>; all other files are written byte for byte.
                    if (folder.startsWith("values") && name.endsWith(".xml")) {
                        String xml = new String(data, StandardCharsets.UTF_8)
                                .replaceAll("<id name=\"([^\"]+)\"\\s*/>", "<item type=\"id\" name=\"$1\"/>")
                                .replaceAll("<id name=\"([^\"]+)\"\\s*>\\s*</id>", "<item type=\"id\" name=\"$1\"/>");
                        data = xml.getBytes(StandardCharsets.UTF_8);
                    }
                    Files.write(dest, data);
                }
            }
        }
        return pkg;
    }

    /** Runs aapt; an attribute it does not know is dropped from the AAR res and the link retried. */
    static void link(Path manifest, Path appRes, List<Path> resDirs, Path work, Path gen) throws Exception {
        // Attribute names already removed. A failure that names only these ends the loop with an
        // exception instead of retrying forever.
        Set<String> dropped = new HashSet<>();
        while (true) {
            // --auto-add-overlay lets the AAR res folders that follow add resources the app's res
            // does not define.
            List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "--auto-add-overlay", "--non-constant-id",
                    "-M", manifest.toString(), "-I", FRAMEWORK, "-S", appRes.toString()));
            for (Path r : resDirs) {
                cmd.add("-S");
                cmd.add(r.toString());
            }
            // --output-text-symbols writes R.txt into work, and main() reads it right after this
            // returns.
            cmd.addAll(List.of("-F", work.resolve("resources.apk").toString(), "-J", gen.toString(),
                    "--output-text-symbols", work.toString()));
            // stderr is merged into stdout so the error text reaches the regex. Reading all output
            // before waitFor keeps aapt from blocking on a full pipe.
            Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            String output = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() == 0) return;
            Matcher m = MISSING_ATTR.matcher(output);
            Set<String> attrs = new HashSet<>();
            while (m.find()) attrs.add(m.group(1));
            // Only names not seen before count. If none are left, this loop cannot handle the
            // failure, and the full output is raised.
            attrs.removeAll(dropped);
            if (attrs.isEmpty()) throw new IllegalStateException("aapt failed:\n" + output);
            // Only AAR folders are edited, so an unknown attribute in the app's own res still ends
            // in an exception on the next pass.
            for (String attr : attrs) dropAttr(resDirs, attr);
            dropped.addAll(attrs);
        }
    }

    static void dropAttr(List<Path> resDirs, String attr) throws IOException {
        // Pattern.quote makes a prefixed name such as android:foo match literally.
        String q = Pattern.quote(attr);
        for (Path res : resDirs) {
            try (Stream<Path> s = Files.walk(res)) {
                for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                    String xml = Files.readString(f);
                    // Files that never mention the name are left untouched.
                    if (!xml.contains(attr)) continue;
                    // Removes, in order: a self-closing <attr> declaration, an <attr> with only
                    // whitespace inside, a style <item> with a plain text value, and a use written
                    // as name="..." after whitespace. For attr android:foo, <item
                    // name="android:foo">1</item> disappears, and so does android:foo="1" in a
                    // layout tag.
                    xml = xml.replaceAll("<attr name=\"" + q + "\"\\s*/>", "")
                            .replaceAll("<attr name=\"" + q + "\"[^>]*>\\s*</attr>", "")
                            .replaceAll("<item name=\"" + q + "\">[^<]*</item>", "")
                            .replaceAll("\\s" + q + "=\"[^\"]*\"", "");
                    Files.writeString(f, xml);
                }
            }
        }
    }

    /** "type name" to the value text of each symbol in an R.txt. */
    static Map<String, String> readSymbols(Path rTxt) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        for (String line : Files.readAllLines(rTxt)) {
            // The split limit of 4 keeps an array value such as { 0x7f010001, 0x7f010002 } whole
            // in parts[3]. The key is the second and third tokens, e.g. "id button". Shorter lines
            // are skipped, and a repeated key keeps its last value.
            String[] parts = line.split(" ", 4);
            if (parts.length == 4) map.put(parts[1] + " " + parts[2], parts[3]);
        }
        return map;
    }

    /** The checked-in R classes keep their ids: each resource that the link defines must carry them (public.xml). */
    static void checkPinnedIds(Path base, Map<String, String> linked) throws IOException {
        // Scans the R sources line by line: the latest "class X" sets the resource type, and only
        // lines shaped like "public static int name = number;" are compared.
        Pattern type = Pattern.compile("class (\\w+)");
        Pattern field = Pattern.compile("public static int (\\w+) = (0x[0-9a-fA-F]+|\\d+);");
        List<String> wrong = new ArrayList<>();
        for (String r : List.of("com/rk/resources/R.java", "com/rk/xededitor/R.java")) {
            String current = null;
            for (String line : Files.readAllLines(base.resolve("src/main/java").resolve(r))) {
                Matcher t = type.matcher(line);
                if (t.find()) current = t.group(1);
                Matcher f = field.matcher(line);
                // Fields that appear before any class line are ignored.
                if (!f.find() || current == null) continue;
                String linkedValue = linked.get(current + " " + f.group(1));
                long want = Long.decode(f.group(2));
                // A resource the link does not define is not checked. Long.decode accepts both
                // 0x7f010000 and decimal text.
                if (linkedValue != null && Long.decode(linkedValue) != want) {
                    // Each mismatch becomes a ready public.xml line carrying the checked-in id,
                    // e.g. <public type="string" name="save" id="0x7f0a0001"/>. Style fields get
                    // their underscores turned back into dots, so Theme_App is written as
                    // Theme.App.
                    wrong.add(String.format("<public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>", current,
                            current.equals("style") ? f.group(1).replace('_', '.') : f.group(1), want));
                }
            }
        }
        if (!wrong.isEmpty()) {
            // The TreeSet sorts the lines and drops duplicates.
            throw new IllegalStateException("ids differ from the checked-in R classes; pin them in res/values/public.xml:\n"
                    + String.join("\n", new TreeSet<>(wrong)));
        }
    }

    static Path writeR(String pkg, Path aarRTxt, Map<String, String> linked, Path dir) throws IOException {
        // TreeMap puts the inner classes in type-name order.
        Map<String, List<String>> types = new TreeMap<>();
        for (String key : readSymbols(aarRTxt).keySet()) {
            String value = linked.get(key);
            // A symbol that the link did not produce gets no field, such as one that exists only
            // in a skipped v30+ folder or belongs to a dropped attribute.
            if (value == null) continue;
            String[] typeName = key.split(" ");
            // A value starting with { becomes an int[] field with that text as its initializer. No
            // field is final, so code compiled against them reads each value at run time instead
            // of inlining it.
            String decl = value.startsWith("{")
                    ? "public static int[] " + typeName[1] + " = " + value + ";"
                    : "public static int " + typeName[1] + " = " + value + ";";
            types.computeIfAbsent(typeName[0], k -> new ArrayList<>()).add(decl);
        }
        StringBuilder src = new StringBuilder("package " + pkg + ";\npublic final class R {\n");
        for (Map.Entry<String, List<String>> t : types.entrySet()) {
            src.append("public static final class ").append(t.getKey()).append(" {\n");
            for (String d : t.getValue()) src.append(d).append('\n');
            src.append("}\n");
        }
        src.append("}\n");
        // For example, package androidx.core is written to androidx/core/R.java under dir.
        Path file = dir.resolve(pkg.replace('.', '/') + "/R.java");
        Files.createDirectories(file.getParent());
        Files.writeString(file, src.toString());
        return file;
    }

    static void compile(List<File> sources, Path out) {
        // Needs a JDK, since getSystemJavaCompiler returns null on a runtime without javac.
        var compiler = ToolProvider.getSystemJavaCompiler();
        try (var fm = compiler.getStandardFileManager(null, null, StandardCharsets.UTF_8)) {
            // A single task compiles all R sources into out without debug info; with a null
            // writer, extra compiler output goes to System.err.
            boolean ok = compiler.getTask(null, fm, null, List.of("-d", out.toString(), "-nowarn", "-g:none"), null,
                    fm.getJavaFileObjectsFromFiles(sources)).call();
            if (!ok) throw new IllegalStateException("R classes did not compile");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Returns the first capture group of the first match, or null when nothing matches.
     */
    static String match(Pattern p, String text) {
        Matcher m = p.matcher(text);
        return m.find() ? m.group(1) : null;
    }

    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            // Reverse path order lists a folder's contents before the folder itself, so each
            // folder is empty when it is deleted.
            for (Path f : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(f);
        }
    }
}
