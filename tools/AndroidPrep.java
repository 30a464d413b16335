/*
 * Prepares an Android app for a plain JVM compile and Robolectric test run in four passes driven
 * by main. It unpacks AAR archives into the class directories and per-library folders, and copies
 * the resource trees through text rewrites that the older aapt accepts. It then runs aapt to
 * produce resources.ap_ and the R.java sources, and writes the merged manifest and the properties
 * file the tests read. The passes share static state. frameworkAttrs must fill knownAndroidAttrs
 * before copyRes, or no android: attribute is filtered. The attributes and navigation graphs that
 * copyRes records are consumed later by writeLibraryRs, the R.navigation patch and
 * removed-attrs.txt. Stamp and marker files let unchanged AARs be skipped on later runs.
 */
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.nio.file.attribute.FileTime;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Android build steps that Maven has no plugin for. Run by exec-maven-plugin in generate-sources
 * (plain `java tools/AndroidPrep.java`, JDK 11+ single-file launch, no dependencies):
 *
 *  1. unpack every AAR that maven-dependency-plugin copied to target/android/aar-files/{main,test}:
 *     classes.jar (+ libs/*.jar) go into target/classes (main) or target/test-classes (test),
 *     res/, AndroidManifest.xml and R.txt into target/android/aar/NAME/;
 *  2. copy app and library res/ into target/android/res/NAME/ with the fixes Debian's aapt
 *     (Android 10's aapt 1) needs;
 *  3. run aapt: resources.ap_ + R.java for the app package and every library package;
 *  4. write the manifest Robolectric reads and com/android/tools/test_config.properties.
 *
 * Arguments: key=value pairs (see defaults below).
 */
public class AndroidPrep {
    /**
     * Holds the defaults set in main, overwritten by command-line pairs. The keys res, manifest,
     * libR and extraPackages are read with getOrDefault, and androidAll stays null unless passed.
     */
    static Map<String, String> opt = new LinkedHashMap<>();
    /** android:attr names that the framework-res.apk given to aapt knows (API 29 for Debian's). */
    static Set<String> knownAndroidAttrs = new HashSet<>();
    /** styleable -> android attrs removed from it because aapt's framework does not know them. */
    static Map<String, Set<String>> removedStyleableAttrs = new TreeMap<>();
    /**
     * Sorted report lines such as "xml attribute android:x in file" for android: attributes
     * removed outside styleables. They only reach removed-attrs.txt and are never restored in any
     * R class.
     */
    static Set<String> removedElsewhere = new TreeSet<>();
    /** the app's navigation graphs (compiled as xml resources); R.navigation gets their ids. */
    static Set<String> navigationNames = new TreeSet<>();

    /**
     * The steps depend on their order. Resource copying needs the AAR directories from step 1,
     * aapt needs the filtered res dirs, and writeLibraryRs needs aapt's R.txt plus the
     * removedStyleableAttrs filled while copying.
     */
    public static void main(String[] args) throws Exception {
        opt.put("basedir", ".");
        opt.put("aapt", "aapt");
        opt.put("framework", "/usr/share/android-framework-res/framework-res.apk");
        opt.put("maxResVersion", "");      // e.g. 29: aapt --max-res-version
        opt.put("minSdk", "24");
        opt.put("targetSdk", "35");
        for (String a : args) {
            int i = a.indexOf('=');
            // Only the first '=' splits, so "a=b=c" gives key "a" and value "b=c". An argument
            // with no '=' gives index -1, and substring throws, ending the run.
            opt.put(a.substring(0, i), a.substring(i + 1));
        }
        Path base = Paths.get(opt.get("basedir")).toAbsolutePath();
        Path target = base.resolve("target");
        Path android = target.resolve("android");
        long t0 = System.currentTimeMillis();
        // copySources deletes target/app-src first, so it is rebuilt on every run. The stub tree
        // copied next overlays it, replacing any file with the same relative path.
        copySources(base.resolve("src/main/java"), base.resolve("left-out.txt"), target.resolve("app-src"));
        // stand-ins for libraries no registry serves (stubs/lib) compile with the app
        Path stubLib = base.resolve("stubs/lib/src/main/java");
        if (Files.isDirectory(stubLib)) copyTree(stubLib, target.resolve("app-src"));

        // ---- 1. unpack AARs
        List<Path> mainAars = unpackAll(android.resolve("aar-files/main"), android.resolve("aar"), target.resolve("classes"));
        // Main and test AARs unpack under the same aar directory. An archive present in both lists
        // shares one folder but gets separate stamp files, named after classes or test-classes.
        List<Path> testAars = unpackAll(android.resolve("aar-files/test"), android.resolve("aar"), target.resolve("test-classes"));
        // Must follow both unpackAll calls, because the class files kept are exactly those listed
        // in the .aar-classes-* markers those calls write.
        dropStaleAppClasses(target.resolve("classes"));
        dropStaleAppClasses(target.resolve("test-classes"));
        long t1 = System.currentTimeMillis();

        // ---- 2. filtered resource copies
        Path resOut = android.resolve("res");
        // Wiped each run, so filtered copies from dropped libraries or renamed files never reach
        // aapt's -S inputs.
        deleteTree(resOut);
        // Must be filled before any copyRes call. frameworkAttrs throws rather than return an
        // empty set, so filtering is never silently off.
        knownAndroidAttrs = frameworkAttrs(opt.get("aapt"), opt.get("framework"));
        Map<String, String> macros = new HashMap<>();
        // One macro map for all AARs. A later definition of the same name overwrites an earlier
        // one: main AARs before test AARs, each in file-name order.
        for (Path aar : concat(mainAars, testAars)) collectMacros(aar.resolve("res"), macros);
        List<String> resDirs = new ArrayList<>();
        Path appRes = base.resolve(opt.getOrDefault("res", "src/main/res"));
        // The app goes first as "0-app" with app=true, so only the app's own navigation graphs end
        // up in navigationNames and in R.navigation.
        copyRes(appRes, resOut.resolve("0-app"), macros, true);
        resDirs.add(resOut.resolve("0-app").toString());
        // library order: dependents before their dependencies is what Gradle does; we approximate
        // with "most resources first" (material, appcompat, core ...), which puts overriders first.
        List<Path> withRes = concat(mainAars, testAars).stream().filter(p -> Files.isDirectory(p.resolve("res")))
                .sorted(Comparator.comparingLong((Path p) -> countFiles(p.resolve("res"))).reversed()
                        .thenComparing(Path::toString))
                .collect(Collectors.toList());
        // Library directories carry a zero-padded rank, e.g. the third library becomes "003-NAME".
        // Together with "0-app" first, resDirs and the -S arguments follow this sorted order.
        int n = 1;
        for (Path aar : withRes) {
            Path dst = resOut.resolve(String.format("%03d-%s", n++, aar.getFileName()));
            copyRes(aar.resolve("res"), dst, macros, false);
            resDirs.add(dst.toString());
        }
        // library packages that need an R class: every AAR with a non-empty R.txt
        // package -> symbols ("type name") its R.txt lists
        TreeMap<String, Set<String>> libSymbols = new TreeMap<>();
        // Symbols are keyed by manifest package, so two AARs with the same package merge into one
        // set. A line "int string app_name 0x7f0f001b" adds "string app_name", and lines with
        // fewer than three fields are skipped.
        for (Path aar : concat(mainAars, testAars)) {
            Path rtxt = aar.resolve("R.txt");
            // An AAR with no R.txt or an empty one gets no library R class.
            if (!Files.exists(rtxt) || Files.size(rtxt) == 0) continue;
            Set<String> syms = libSymbols.computeIfAbsent(manifestPackage(aar.resolve("AndroidManifest.xml")), k -> new HashSet<>());
            for (String line : Files.readAllLines(rtxt)) {
                String[] f = line.split(" ", 4);
                if (f.length >= 3) syms.add(f[1] + " " + f[2]);
            }
        }
        // keySet is a live view, so removing the app package also drops its libSymbols entry. That
        // keeps writeLibraryRs from writing a second R.java over the app's own.
        Set<String> libPackages = libSymbols.keySet();
        Path manifest = base.resolve(opt.getOrDefault("manifest", "src/main/AndroidManifest.xml"));
        // Throws IOException when the manifest has no package="..." attribute.
        String appPackage = manifestPackage(manifest);
        libPackages.remove(appPackage);
        long t2 = System.currentTimeMillis();

        // ---- 3. aapt, with the merged manifest: Robolectric resolves activities from the manifest
        //         compiled into resources.ap_, not only from android_merged_manifest
        String merged = mergeManifest(Files.readString(manifest).replace("${applicationId}", appPackage), testAars, mainAars);
        Path mergedManifest = android.resolve("AndroidManifest.xml");
        Files.writeString(mergedManifest, merged);
        Path gen = target.resolve("generated-sources/android-r");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path ap = android.resolve("resources.ap_");
        // The same list is saved, space-joined, to aapt-command.txt, so a failing run can be
        // repeated by hand.
        List<String> cmd = new ArrayList<>(List.of(opt.get("aapt"), "package", "-f", "-m",
                "--auto-add-overlay", "--no-version-vectors",
                "--min-sdk-version", opt.get("minSdk"), "--target-sdk-version", opt.get("targetSdk"),
                "-M", mergedManifest.toString(), "-I", opt.get("framework")));
        // maxResVersion defaults to empty, so --max-res-version is added only when the option is
        // given.
        if (!opt.get("maxResVersion").isEmpty()) { cmd.add("--max-res-version"); cmd.add(opt.get("maxResVersion")); }
        // One -S per directory, in resDirs order: the app first, then the libraries by descending
        // file count.
        for (String d : resDirs) { cmd.add("-S"); cmd.add(d); }
        Path assets = base.resolve("src/main/assets");
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        // --output-text-symbols writes R.txt into target/android, which is the file writeLibraryRs
        // reads later.
        cmd.addAll(List.of("-J", gen.toString(), "-F", ap.toString(), "--output-text-symbols", android.toString()));
        // The default libR is "txt", which has writeLibraryRs build the library R classes. Only
        // libR=aapt has aapt emit them through --extra-packages, and that mode skips the styleable
        // fix-up.
        if (!libPackages.isEmpty() && "aapt".equals(opt.getOrDefault("libR", "txt"))) {
            cmd.add("--extra-packages"); cmd.add(String.join(":", libPackages));
        }
        Files.writeString(android.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        // All output is read before waitFor, with stderr merged into it, so aapt cannot block on a
        // full pipe.
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        int rc = p.waitFor();
        // The log is written before the exit check, so it stays on disk even when the run throws.
        Files.writeString(android.resolve("aapt.log"), out);
        if (rc != 0) {
            System.err.println(out);
            throw new RuntimeException("aapt failed (exit " + rc + "), command in target/android/aapt-command.txt");
        }
        if (!"aapt".equals(opt.getOrDefault("libR", "txt"))) {
            // Without an androidAll option the path is null, androidAttrIds returns an empty map,
            // and no removed attribute is put back.
            Map<String, Integer> newAttrIds = androidAttrIds(opt.get("androidAll"), removedStyleableAttrs);
            writeLibraryRs(android.resolve("R.txt"), libSymbols, gen, newAttrIds);
        }
        // the app's other packages (its library modules) share the app's R; R.navigation names the
        // graphs' xml ids, so the code's R.navigation.x resolves
        Path appRFile = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
        String appR = Files.readString(appRFile);
        if (!navigationNames.isEmpty()) {
            StringBuilder nav = new StringBuilder("    public static final class navigation {\n");
            for (String g : navigationNames) nav.append("        public static final int ").append(g).append(" = xml.").append(g).append(";\n");
            // Inserts a nested navigation class right after R's opening brace, where each field
            // aliases the xml id, e.g. "main_graph = xml.main_graph;". quoteReplacement keeps any
            // '$' literal, and if the exact header text is absent, replaceFirst changes nothing.
            appR = appR.replaceFirst("public final class R \\{\n", "public final class R {\n" + Matcher.quoteReplacement(nav.append("    }\n").toString()));
            Files.writeString(appRFile, appR);
        }
        // A comma-separated list. An unset option splits into one empty string, which is skipped.
        // Each package gets the navigation-patched app R with only its package line changed.
        for (String extra : opt.getOrDefault("extraPackages", "").split(",")) {
            if (extra.isEmpty()) continue;
            Path f = gen.resolve(extra.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, appR.replace("package " + appPackage + ";", "package " + extra + ";"));
        }
        // Styleable removals come first, ordered by styleable name (TreeMap), then the other
        // removals in sorted order (TreeSet).
        StringBuilder rep = new StringBuilder("# android: attributes unknown to " + opt.get("framework") + ", removed before aapt\n");
        removedStyleableAttrs.forEach((s, a) -> rep.append("styleable ").append(s).append(": ").append(a).append('\n'));
        removedElsewhere.forEach(x -> rep.append(x).append('\n'));
        Files.writeString(android.resolve("removed-attrs.txt"), rep.toString());
        long t3 = System.currentTimeMillis();

        // ---- 4. Robolectric inputs
        Path props = target.resolve("test-classes/com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        // The paths are absolute because base was made absolute. This file lets the tests find the
        // resource package, the merged manifest and the R package.
        Files.writeString(props,
                "android_resource_apk=" + ap + "\n" +
                "android_merged_manifest=" + mergedManifest + "\n" +
                "android_custom_package=" + appPackage + "\n");
        // The first timing also includes the source copying done before unpacking.
        System.out.printf("AndroidPrep: %d main + %d test AARs unpacked (%d ms), res filtered (%d ms), aapt %d res dirs + %d library R packages (%d ms)%n",
                mainAars.size(), testAars.size(), t1 - t0, t2 - t1, resDirs.size(), libPackages.size(), t3 - t2);
    }

    // ------------------------------------------------------------------ AAR unpacking
    /** src/main/java less the paths that left-out.txt names (first field of each line) into out. */
    static void copySources(Path src, Path leftOut, Path out) throws IOException {
        // Text after '#' is dropped and the rest trimmed, so "src/main/java/a/B.java  # note"
        // leaves "src/main/java/a/B.java". Blank lines add nothing.
        Set<String> left = new HashSet<>();
        if (Files.exists(leftOut)) {
            for (String line : Files.readAllLines(leftOut)) {
                String path = line.replaceAll("#.*", "").trim();
                if (!path.isEmpty()) left.add(path);
            }
        }
        deleteTree(out);
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                // The prefix is the literal "src/main/java" whatever src is, so left-out entries
                // must use that prefix and the platform's path separator.
                String rel = Paths.get("src/main/java").resolve(src.relativize(f)).toString();
                if (left.contains(rel)) continue;
                Path dst = out.resolve(src.relativize(f));
                Files.createDirectories(dst.getParent());
                // No REPLACE_EXISTING is needed, because out was deleted just before.
                Files.copy(f, dst);
            }
        }
    }

    static void copyTree(Path src, Path out) throws IOException {
        try (Stream<Path> files = Files.walk(src)) {
            for (Path f : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Path dst = out.resolve(src.relativize(f));
                Files.createDirectories(dst.getParent());
                Files.copy(f, dst, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    /**
     * Returns the unpack folder of every .aar in file-name order, whether it was unpacked now or
     * skipped. A missing input directory gives an empty list.
     */
    static List<Path> unpackAll(Path aarFiles, Path aarOut, Path classesOut) throws IOException {
        List<Path> result = new ArrayList<>();
        if (!Files.isDirectory(aarFiles)) return result;
        List<Path> files;
        try (Stream<Path> s = Files.list(aarFiles)) {
            files = s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
        for (Path aar : files) {
            String name = aar.getFileName().toString().replaceAll("\\.aar$", "");
            Path dst = aarOut.resolve(name);
            // The stamp name depends on the class directory, e.g. ".unpacked-classes" or
            // ".unpacked-test-classes".
            Path stamp = dst.resolve(".unpacked-" + classesOut.getFileName());
            result.add(dst);
            // An AAR is skipped only if its stamp is at least as new as the archive and its class
            // marker exists and is non-empty. The marker always has a header line, so deleting the
            // class directory forces a fresh unpack.
            if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0
                    && Files.exists(classesOut.resolve(".aar-classes-" + name))
                    && Files.size(classesOut.resolve(".aar-classes-" + name)) > 0) continue;
            // The header line also enters dropStaleAppClasses' keep set, where it matches no class
            // path.
            List<String> classes = new ArrayList<>(List.of("# class files this AAR put here"));
            Files.createDirectories(dst);
            try (ZipInputStream zin = new ZipInputStream(new BufferedInputStream(Files.newInputStream(aar)))) {
                ZipEntry e;
                while ((e = zin.getNextEntry()) != null) {
                    String en = e.getName();
                    if (e.isDirectory()) continue;
                    if (en.equals("classes.jar") || (en.startsWith("libs/") && en.endsWith(".jar"))) {
                        // The nested jar is read through a second ZipInputStream over zin's
                        // current entry. unzipClasses never closes it, which would close zin and
                        // end the outer loop.
                        classes.addAll(unzipClasses(new ZipInputStream(zin), classesOut));
                    } else if (en.startsWith("res/") || en.equals("AndroidManifest.xml") || en.equals("R.txt")
                            || en.startsWith("assets/")) {
                        // Only res/, assets/, AndroidManifest.xml and R.txt are extracted, and
                        // every other entry is passed over.
                        Path f = dst.resolve(en);
                        Files.createDirectories(f.getParent());
                        // Overwrites an earlier extraction. Files that a newer archive version no
                        // longer has are left in place.
                        Files.copy(zin, f, StandardCopyOption.REPLACE_EXISTING);
                    }
                }
            }
            Files.createDirectories(classesOut);
            // The marker is written after extraction and the stamp last, so an interrupted unpack
            // leaves no fresh stamp and runs again next time.
            Files.write(classesOut.resolve(".aar-classes-" + name), classes);
            Files.writeString(stamp, "");
        }
        return result;
    }

    /** Extracts a jar (read from an open stream, not closed) into dir; merges META-INF/services. */
    /**
     * Deletes every class file in dir that no AAR put there: classes compiled from the app's sources
     * by an earlier build, which would otherwise stand in for sources now on left-out.txt.
     */
    static void dropStaleAppClasses(Path dir) throws IOException {
        // A missing directory means there is nothing to prune.
        if (!Files.isDirectory(dir)) return;
        // Collects the entry names from every marker, in zip form with '/' separators, so walked
        // paths are converted to '/' before the lookup.
        Set<String> keep = new HashSet<>();
        try (Stream<Path> s = Files.list(dir)) {
            for (Path m : (Iterable<Path>) s.filter(f -> f.getFileName().toString().startsWith(".aar-classes-"))::iterator) {
                keep.addAll(Files.readAllLines(m));
            }
        }
        try (Stream<Path> s = Files.walk(dir)) {
            for (Path f : (Iterable<Path>) s.filter(f -> f.toString().endsWith(".class"))::iterator) {
                // Any class file no marker lists is deleted. That holds unless an AAR happened to
                // ship a class at the same path.
                if (!keep.contains(dir.relativize(f).toString().replace(File.separatorChar, '/'))) Files.delete(f);
            }
        }
    }

    /**
     * Returns the .class entry names written, for the marker file. Signature files, JAR manifests,
     * module-info and multi-release version entries are skipped.
     */
    static List<String> unzipClasses(ZipInputStream jar, Path dir) throws IOException {
        List<String> classes = new ArrayList<>();
        ZipEntry e;
        while ((e = jar.getNextEntry()) != null) {
            String en = e.getName();
            if (e.isDirectory() || en.equals("module-info.class") || en.startsWith("META-INF/versions/")
                    || en.matches("META-INF/[^/]*\\.(SF|RSA|DSA|MF)")) continue;
            Path f = dir.resolve(en);
            Files.createDirectories(f.getParent());
            if (en.endsWith(".class")) classes.add(en);
            // On a ZipInputStream, readAllBytes reads only to the end of the current entry.
            byte[] data = jar.readAllBytes();
            if (en.startsWith("META-INF/services/") && Files.exists(f)) {
                // Service files from several jars are merged: existing lines first, then new ones,
                // with duplicates dropped and order kept. Existing "a.Impl" plus new
                // "a.Impl\nb.Impl" gives "a.Impl", "b.Impl".
                Set<String> lines = new LinkedHashSet<>(Files.readAllLines(f));
                lines.addAll(Arrays.asList(new String(data, StandardCharsets.UTF_8).split("\\R")));
                Files.write(f, lines);
            } else {
                // Other files are overwritten, so the last jar extracted wins.
                Files.write(f, data);
            }
        }
        return classes;
    }

    // ------------------------------------------------------------------ resources
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);

    /**
     * Scans only XML files in values* directories. MACRO's non-greedy DOTALL body ends at each
     * macro's own closing tag, and the stored body is trimmed.
     */
    static void collectMacros(Path res, Map<String, String> macros) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml") && x.getParent().getFileName().toString().startsWith("values"))
                    .collect(Collectors.toList())) {
                String t = Files.readString(f);
                if (!t.contains("<macro")) continue;
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
            }
        }
    }

    static String expandMacros(String t, Map<String, String> macros) {
        for (int round = 0; round < 10 && t.contains("@macro/"); round++) {
            Matcher m = Pattern.compile("@macro/([A-Za-z0-9_.]+)").matcher(t);
            StringBuffer sb = new StringBuffer();
            while (m.find()) {
                String v = macros.get(m.group(1));
                m.appendReplacement(sb, Matcher.quoteReplacement(v != null ? v : m.group()));
            }
            m.appendTail(sb);
            t = sb.toString();
        }
        return t;
    }

    /**
     * dir is the first path segment, and it is empty for files directly in res. The rewritten dir
     * is passed to fixXml and dropUnknownAndroidAttrs, so navigation graphs are treated like xml
     * files.
     */
    static void copyRes(Path src, Path dst, Map<String, String> macros, boolean app) throws IOException {
        if (!Files.isDirectory(src)) return;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path rel = src.relativize(f);
                String dir = rel.getNameCount() > 1 ? rel.getName(0).toString() : "";
                // aapt 1 has no "navigation" resource type: navigation graphs become xml resources
                if (dir.equals("navigation") || dir.startsWith("navigation-")) {
                    // Qualifiers are kept, e.g. "navigation-v21/graph.xml" becomes
                    // "xml-v21/graph.xml". The same graph in several qualified dirs is recorded
                    // once in the set.
                    dir = "xml" + dir.substring("navigation".length());
                    if (app) navigationNames.add(rel.getFileName().toString().replaceAll("\\.xml$", ""));
                    rel = Paths.get(dir).resolve(rel.subpath(1, rel.getNameCount()));
                }
                Path out = dst.resolve(rel);
                Files.createDirectories(out.getParent());
                // Non-XML files such as images are copied byte for byte. XML is read as text with
                // readString's UTF-8.
                if (!f.toString().endsWith(".xml")) {
                    Files.copy(f, out, StandardCopyOption.REPLACE_EXISTING);
                    continue;
                }
                String t = Files.readString(f);
                // fixXml runs first, so macros are expanded before attributes are filtered. The
                // report names the rewritten relative path.
                String o = dropUnknownAndroidAttrs(fixXml(t, dir, macros), dir, rel.toString());
                Files.writeString(out, o);
            }
        }
    }

    /**
     * Matches only a declare-styleable whose sole attribute is a double-quoted name, with a
     * non-greedy body up to its own closing tag.
     */
    static final Pattern STYLEABLE = Pattern.compile("<declare-styleable\\s+name=\"([^\"]+)\"\\s*>(.*?)</declare-styleable>", Pattern.DOTALL);
    /**
     * Leading whitespace is part of the match, so removing an attr leaves no blank line. Both
     * self-closing attrs and attrs with enum or flag children match.
     */
    static final Pattern ANDROID_ATTR_IN_STYLEABLE = Pattern.compile("\\s*<attr\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*?(/>|>.*?</attr>)", Pattern.DOTALL);
    /**
     * Matches only items whose value is plain text with no nested markup.
     */
    static final Pattern ANDROID_ITEM = Pattern.compile("\\s*<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>[^<]*</item>");
    /**
     * Requires whitespace before the attribute and a double-quoted value. The whitespace is
     * removed along with it.
     */
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)=\"[^\"]*\"");

    /** Removes android: attributes that aapt's framework-res does not define (newer API levels). */
    static String dropUnknownAndroidAttrs(String t, String dir, String file) {
        // values* files go through a styleable pass and then a style item pass. Every other
        // directory only loses android: XML attributes.
        if (knownAndroidAttrs.isEmpty()) return t;
        if (dir.startsWith("values")) {
            Matcher s = STYLEABLE.matcher(t);
            StringBuffer sb = new StringBuffer();
            while (s.find()) {
                String name = s.group(1);
                Matcher a = ANDROID_ATTR_IN_STYLEABLE.matcher(s.group(2));
                StringBuffer body = new StringBuffer();
                while (a.find()) {
                    // Known attributes are put back unchanged. quoteReplacement keeps '$' and '\'
                    // in the XML literal.
                    if (knownAndroidAttrs.contains(a.group(1))) a.appendReplacement(body, Matcher.quoteReplacement(a.group()));
                    else {
                        // Recorded per styleable so writeLibraryRs can reinsert the attribute with
                        // its runtime id.
                        removedStyleableAttrs.computeIfAbsent(name, k -> new TreeSet<>()).add(a.group(1));
                        a.appendReplacement(body, "");
                    }
                }
                a.appendTail(body);
                // Every matched styleable is rebuilt with only its name attribute, even when
                // nothing was removed.
                s.appendReplacement(sb, Matcher.quoteReplacement("<declare-styleable name=\"" + name + "\">" + body + "</declare-styleable>"));
            }
            s.appendTail(sb);
            t = sb.toString();
            Matcher i = ANDROID_ITEM.matcher(t);
            sb = new StringBuffer();
            while (i.find()) {
                if (knownAndroidAttrs.contains(i.group(1))) i.appendReplacement(sb, Matcher.quoteReplacement(i.group()));
                else { removedElsewhere.add("style item android:" + i.group(1) + " in " + file); i.appendReplacement(sb, ""); }
            }
            i.appendTail(sb);
            return sb.toString();
        }
        Matcher x = ANDROID_XML_ATTR.matcher(t);
        StringBuffer sb = new StringBuffer();
        while (x.find()) {
            if (knownAndroidAttrs.contains(x.group(1))) x.appendReplacement(sb, Matcher.quoteReplacement(x.group()));
            else { removedElsewhere.add("xml attribute android:" + x.group(1) + " in " + file); x.appendReplacement(sb, ""); }
        }
        x.appendTail(sb);
        return sb.toString();
    }

    /**
     * Collects every NAME from "android:attr/NAME:" in aapt's resource dump. The exit code is
     * ignored, but an empty result throws, so a missing aapt or framework stops the build here.
     */
    static Set<String> frameworkAttrs(String aapt, String framework) throws Exception {
        Process p = new ProcessBuilder(aapt, "dump", "resources", framework).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        Set<String> s = new HashSet<>();
        Matcher m = Pattern.compile("android:attr/([A-Za-z0-9_]+):").matcher(out);
        while (m.find()) s.add(m.group(1));
        if (s.isEmpty()) throw new IllegalStateException("no attrs found in " + framework);
        return s;
    }

    /** Ids of the removed android attrs at the API level Robolectric runs (android.R$attr of android-all). */
    static Map<String, Integer> androidAttrIds(String androidAllJar, Map<String, Set<String>> removed) throws Exception {
        // With no jar or nothing removed, the map is empty and writeLibraryRs reinserts nothing.
        Map<String, Integer> ids = new HashMap<>();
        if (androidAllJar == null || removed.isEmpty()) return ids;
        // A null parent loader means android.R$attr comes from this jar, not from the classpath,
        // and false skips static initialization.
        try (java.net.URLClassLoader cl = new java.net.URLClassLoader(new java.net.URL[]{Paths.get(androidAllJar).toUri().toURL()}, null)) {
            Class<?> attr = Class.forName("android.R$attr", false, cl);
            for (Set<String> names : removed.values())
                for (String n : names) {
                    // getInt(null) reads the static constant. Names the jar lacks get no id and
                    // stay out of every array.
                    try { ids.put(n, attr.getField(n).getInt(null)); } catch (NoSuchFieldException e) { /* unknown there too */ }
                }
        }
        return ids;
    }

    /**
     * Navigation references are rewritten and macros expanded in every file. The remaining
     * rewrites depend on whether dir is values*.
     */
    static String fixXml(String t, String dir, Map<String, String> macros) {
        t = t.replace("@navigation/", "@xml/");
        if (t.contains("@macro/")) t = expandMacros(t, macros);
        if (!dir.startsWith("values")) {
            // aapt 1 does not allow a forward reference to an id declared later with @+id: declare at every use
            t = t.replace("\"@id/", "\"@+id/");
        }
        // The dimen rewrite matches only bare numbers with % or %p, e.g. 30% becomes a fraction
        // item, while "16dp" stays a dimen.
        if (dir.startsWith("values")) {
            // <id name="x"/> (short form) -> <item name="x" type="id"/>
            t = t.replaceAll("<id\\s+name=\"([^\"]+)\"\\s*/>", "<item name=\"$1\" type=\"id\"/>");
            // aapt 1 rejects a fraction in <dimen> (material: <dimen name="m3_fab_corner_size">30%</dimen>)
            t = t.replaceAll("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>",
                    "<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
            // <macro> definitions are aapt2-only: already expanded above, drop them
            t = MACRO.matcher(t).replaceAll("");
            // android: attributes may only be referenced, not (re)declared with a format
            t = t.replaceAll("<attr\\s+format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"", "<attr name=\"$1\"");
            // Both attribute orders are handled by the two rewrites, e.g. <attr name="android:x"
            // format="color"/> becomes <attr name="android:x"/>.
            t = t.replaceAll("<attr\\s+name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\"", "<attr name=\"$1\"");
        }
        return t;
    }

    /**
     * The sort key for library order. An I/O error counts as zero files, which sorts that library
     * last.
     */
    static long countFiles(Path dir) {
        try (Stream<Path> s = Files.walk(dir)) { return s.filter(Files::isRegularFile).count(); }
        catch (IOException e) { return 0; }
    }

    /**
     * Takes the first package="..." in the raw text. It is used for the app manifest and every
     * library manifest.
     */
    static String manifestPackage(Path manifest) throws IOException {
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(Files.readString(manifest));
        if (!m.find()) throw new IOException("no package in " + manifest);
        return m.group(1);
    }

    // ------------------------------------------------------------------ library R classes from R.txt
    /**
     * R.java for each library package with every symbol of the app's R.txt (so ids are the app's,
     * as Gradle does for non-namespaced libraries). Styleables that lost android: attributes the
     * aapt framework does not know get them back, with their ids at Robolectric's API level, so that
     * library code reading e.g. R.styleable.ColorStateListItem_android_lStar links and works.
     */
    static void writeLibraryRs(Path rtxt, Map<String, Set<String>> packages, Path gen, Map<String, Integer> newAttrIds) throws IOException {
        // arrays maps each styleable's int[] name to its ids. byType groups every line by resource
        // type, in a TreeMap so the nested R classes come out alphabetically.
        Map<String, int[]> arrays = new LinkedHashMap<>();
        Map<String, List<String[]>> byType = new TreeMap<>();
        for (String line : Files.readAllLines(rtxt)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            if (p[0].equals("int[]")) {
                // "{ 0x7f040001, 0x01010034 }" becomes "0x7f040001,0x01010034", and Integer.decode
                // reads each hex field.
                String body = p[3].replaceAll("[{}\\s]", "");
                arrays.put(p[2], body.isEmpty() ? new int[0]
                        : Arrays.stream(body.split(",")).mapToInt(x -> Integer.decode(x)).toArray());
            }
            byType.computeIfAbsent(p[1], k -> new ArrayList<>()).add(p);
        }
        // styleable fix-up: re-insert removed android attrs, keep arrays sorted, recompute indexes
        Map<String, Integer> newIndex = new HashMap<>();
        for (Map.Entry<String, Set<String>> e : removedStyleableAttrs.entrySet()) {
            int[] old = arrays.get(e.getKey());
            if (old == null) continue;
            List<Integer> ids = Arrays.stream(old).boxed().collect(Collectors.toList());
            for (String a : e.getValue()) if (newAttrIds.containsKey(a) && !ids.contains(newAttrIds.get(a))) ids.add(newAttrIds.get(a));
            // Ids are sorted as unsigned ints, ascending. Old {0x7f040010, 0x7f040020} plus
            // 0x01010500 becomes {0x01010500, 0x7f040010, 0x7f040020}, so old indexes 0 and 1
            // become 1 and 2.
            ids.sort(Comparator.comparingLong(x -> x & 0xffffffffL));
            int[] now = ids.stream().mapToInt(Integer::intValue).toArray();
            arrays.put(e.getKey(), now);
            for (String[] f : byType.getOrDefault("styleable", List.of())) {
                if (f[0].equals("int") && f[2].startsWith(e.getKey() + "_")) {
                    int oldIdx = Integer.parseInt(f[3].trim());
                    // Each old index is mapped to its attribute's new position. An index outside
                    // the old array keeps its R.txt value.
                    if (oldIdx < old.length) newIndex.put(f[2], ids.indexOf(old[oldIdx]));
                }
            }
            // New index fields follow the Styleable_android_attr naming, e.g.
            // ColorStateListItem_android_lStar.
            for (String a : e.getValue()) if (newAttrIds.containsKey(a)) newIndex.put(e.getKey() + "_android_" + a, ids.indexOf(newAttrIds.get(a)));
        }
        int missing = 0;
        TreeSet<String> missingNames = new TreeSet<>();
        // Each package gets only the symbols its own R.txt listed, with values from the app's
        // R.txt, so ids match the app's resources.
        for (Map.Entry<String, Set<String>> pk : packages.entrySet()) {
            Set<String> want = pk.getValue();
            StringBuilder body = new StringBuilder();
            for (Map.Entry<String, List<String[]>> e : byType.entrySet()) {
                StringBuilder cls = new StringBuilder();
                Set<String> seen = new HashSet<>();
                for (String[] f : e.getValue()) {
                    if (!want.contains(e.getKey() + " " + f[2])) continue;
                    seen.add(f[2]);
                    if (f[0].equals("int[]")) {
                        cls.append("    public static final int[] ").append(f[2]).append(" = {");
                        int[] a = arrays.get(f[2]);
                        for (int k = 0; k < a.length; k++) cls.append(k == 0 ? " " : ", ").append(String.format("0x%08x", a[k]));
                        cls.append(" };\n");
                    } else {
                        // A shifted styleable index replaces the R.txt value. Everything else is
                        // copied as written.
                        String v = newIndex.containsKey(f[2]) ? String.valueOf(newIndex.get(f[2])) : f[3].trim();
                        cls.append("    public static final int ").append(f[2]).append(" = ").append(v).append(";\n");
                    }
                }
                // Reinserted index fields not present in the app's R.txt are added only when this
                // package asked for them.
                if (e.getKey().equals("styleable"))
                    for (String k : newIndex.keySet())
                        if (!seen.contains(k) && want.contains("styleable " + k)) { seen.add(k); cls.append("    public static final int ").append(k).append(" = ").append(newIndex.get(k)).append(";\n"); }
                if (cls.length() > 0) body.append("  public static final class ").append(e.getKey()).append(" {\n").append(cls).append("  }\n");
            }
            // A wanted symbol is missing if the app's R.txt lacks it and it is not a reinserted
            // index. The count is per package, so a name missing in two packages counts twice,
            // while missingNames holds it once.
            for (String w : want) {
                String[] tn = w.split(" ");
                boolean found = byType.getOrDefault(tn[0], List.of()).stream().anyMatch(f -> f[2].equals(tn[1])) || newIndex.containsKey(tn[1]);
                if (!found) { missing++; missingNames.add(w); }
            }
            Path f = gen.resolve(pk.getKey().replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            // Written even with an empty body, so references to the library's R class still
            // resolve.
            Files.writeString(f, "package " + pk.getKey() + ";\n\npublic final class R {\n" + body + "}\n");
        }
        if (missing > 0) {
            // gen is target/generated-sources/android-r, so two parents up is target.
            Files.write(gen.getParent().getParent().resolve("android/missing-library-symbols.txt"), missingNames);
            System.out.println("AndroidPrep: " + missing + " library R symbols have no resource after filtering (left out of the library R classes; list in target/android/missing-library-symbols.txt)");
        }
    }

    /**
     * Returns a new list, leaving both inputs unmodified.
     */
    static <T> List<T> concat(List<T> a, List<T> b) { List<T> r = new ArrayList<>(a); r.addAll(b); return r; }

    // ------------------------------------------------------------------ manifest for Robolectric
    /**
     * The app manifest plus the <activity> elements of the test AARs (as AGP's unit-test manifest has
     * them: ui-test-manifest's ComponentActivity, androidx.test:core's bootstrap activities).
     */
    static String mergeManifest(String app, List<Path> testAars, List<Path> mainAars) throws Exception {
        // Namespace awareness is needed for getAttributeNS to find android:name.
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        org.w3c.dom.Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(app.getBytes(StandardCharsets.UTF_8)));
        org.w3c.dom.Element application = (org.w3c.dom.Element) doc.getElementsByTagName("application").item(0);
        String appPackage = doc.getDocumentElement().getAttribute("package");
        Set<String> present = new HashSet<>();
        org.w3c.dom.NodeList own = application.getElementsByTagName("activity");
        for (int i = 0; i < own.getLength(); i++)
            present.add(((org.w3c.dom.Element) own.item(i)).getAttributeNS("http://schemas.android.com/apk/res/android", "name"));
        for (Path aar : testAars) {
            Path m = aar.resolve("AndroidManifest.xml");
            if (!Files.exists(m)) continue;
            String text = Files.readString(m).replace("${applicationId}", appPackage);
            org.w3c.dom.Document lib = f.newDocumentBuilder().parse(new ByteArrayInputStream(text.getBytes(StandardCharsets.UTF_8)));
            org.w3c.dom.NodeList acts = lib.getElementsByTagName("activity");
            for (int i = 0; i < acts.getLength(); i++) {
                org.w3c.dom.Element a = (org.w3c.dom.Element) acts.item(i);
                String name = a.getAttributeNS("http://schemas.android.com/apk/res/android", "name");
                // add returns false for a name already seen, so each activity is copied in once
                // and the first test AAR wins. importNode copies it into the app document.
                if (present.add(name)) application.appendChild(doc.importNode(a, true));
            }
        }
        // A default Transformer serializes the modified document back to text.
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        StringWriter w = new StringWriter();
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(w));
        return w.toString();
    }

    /**
     * Reverse ordering puts each child path before its parent, so files and subdirectories are
     * deleted before the directory that holds them.
     */
    static void deleteTree(Path p) throws IOException {
        if (!Files.exists(p)) return;
        try (Stream<Path> s = Files.walk(p)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
