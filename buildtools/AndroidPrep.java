// Build step run by exec-maven-plugin as `java buildtools/AndroidPrep.java key=value ...` (JEP 330 single-file launch).
// 0. copies src (src/main/java) to srcOut, less the files listed in exclude (one path a line, relative to src; the
//    first commit's files that the build leaves out for now), and turns the app's data binding layouts (<layout>
//    root) into plain layouts for aapt, as the Android data binding compiler does: the <layout> and <data> wrappers
//    go, the top view gets the tag "layout/<name>_0" that the binding classes check.
// 1. explodes the AARs that maven-dependency-plugin copied; puts their classes.jar (+ libs/*.jar) contents into
//    `classes` (main AARs) / `testClasses` (test-only AARs). Without res=..., stops here (classes-only mode).
// 2. copies each AAR's res/ to work/res/<aar>/, rewritten so Debian's aapt v1 + API-29 framework-res accepts it:
//    - res dirs qualified -v30 and above are dropped (they use API 31+ framework resources, e.g. material's values-v31)
//    - <macro> (aapt2-only, material >= 1.7) is inlined at each @macro/ reference
//    - <id name="x"/> (aapt2 syntax; activity, lifecycle, savedstate) becomes <item type="id" name="x"/>
//    - <dimen>30%</dimen> (material) becomes <item type="dimen" format="fraction">
//    - <attr name="android:x" format=".."/> re-declaring a framework attr (constraintlayout) loses the format
//    - an unknown framework attr in a declare-styleable (android:lStar, core >= 1.7) becomes app attr android_lStar,
//      which keeps the R.styleable.Foo_android_lStar field name the library bytecode uses; unknown android: attrs
//      elsewhere (XML attributes, style <item>s) are dropped
//    - every @+id is pre-declared (aapt v1 rejects a forward @id/x reference within one file)
// 3. runs aapt once over app res + all library res -> R.java + work/resources.ap_. libraryR=thin (default): only the
//    app's R.java is generated (nested classes made non-final) and each library package gets a tiny R whose nested
//    classes extend the app's, so library getstatic androidx/x/R$attr.foo resolves through the superclass.
//    libraryR=full: aapt --extra-packages (a full R per library package: ~100 MB of source, +10 s of javac).
// 4. writes <testConfigDir>/com/android/tools/test_config.properties for Robolectric's binary resources
//    (keys read by org.robolectric.internal.DefaultManifestFactory in 4.18.1).
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

public class AndroidPrep {
    static Map<String, String> opt = new HashMap<>();

    static Path p(String k) { String v = opt.get(k); if (v == null) throw new IllegalArgumentException("missing " + k); return Paths.get(v); }

    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        Path work = p("work");
        String aapt = opt.getOrDefault("aapt", "aapt");
        Path framework = Paths.get(opt.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk"));
        int maxApi = Integer.parseInt(opt.getOrDefault("frameworkApi", "29"));
        String appPackage = opt.get("package");
        if (opt.containsKey("res") && !Files.isRegularFile(framework))
            die(framework + " not found: apt-get update && apt-get install -y aapt android-framework-res");
        if (opt.containsKey("res")) try { new ProcessBuilder(aapt, "version").redirectErrorStream(true).start().waitFor(); }
        catch (IOException e) { die("'" + aapt + "' not runnable: apt-get update && apt-get install -y aapt android-framework-res"); }
        long t0 = System.currentTimeMillis();
        if (opt.containsKey("srcOut")) copySources(p("src"), p("srcOut"), opt.containsKey("exclude") ? p("exclude") : null);
        if (opt.containsKey("res")) {
            Path appRes = work.resolve("res-app");
            bindingLayouts(p("res"), appRes);
            opt.put("res", appRes.toString());
        }

        List<Path> mainAars = listAars(p("mainAars"));
        List<Path> testAars = opt.containsKey("testAars") ? listAars(p("testAars")) : List.of();

        // 1. explode + classes
        Path exploded = work.resolve("exploded");
        for (Path aar : mainAars) explode(aar, exploded);
        for (Path aar : testAars) explode(aar, exploded);
        if (opt.containsKey("classes")) extractClasses(mainAars, exploded, p("classes"));
        if (opt.containsKey("testClasses")) extractClasses(testAars, exploded, p("testClasses"));
        if (!opt.containsKey("res")) {   // classes-only run (e.g. a reactor module that just re-exports AAR classes)
            System.out.println("AndroidPrep: " + mainAars.size() + " AARs' classes extracted, " + (System.currentTimeMillis() - t0) + " ms");
            return;
        }

        // 2. sanitize res
        Set<String> fw = frameworkNames(aapt, framework, work);
        Path resOut = work.resolve("res");
        deleteTree(resOut);
        List<Path> resDirs = new ArrayList<>();
        TreeSet<String> packages = new TreeSet<>();
        Set<String> compatAttrs = new TreeSet<>();
        Set<String> ids = new TreeSet<>();
        for (Path aar : mainAars) {
            Path dir = exploded.resolve(base(aar));
            String pkg = manifestPackage(dir.resolve("AndroidManifest.xml"));
            Path res = dir.resolve("res");
            Path rtxt = dir.resolve("R.txt");
            boolean hasRes = false;
            if (Files.isDirectory(res)) try (Stream<Path> ls = Files.list(res)) { hasRes = ls.findAny().isPresent(); }
            boolean hasR = Files.exists(rtxt) && Files.size(rtxt) > 0;
            if (pkg != null && !pkg.equals(appPackage) && (hasRes || hasR)) packages.add(pkg);
            if (hasRes) {
                Path out = resOut.resolve(base(aar));
                sanitize(res, out, fw, maxApi, compatAttrs);
                collectIds(out, ids);
                resDirs.add(out);
            }
        }
        for (String x : opt.getOrDefault("extraPackages", "").split(",")) if (!x.isBlank()) packages.add(x.trim());
        // aapt v1 rejects a forward @id/x reference to an @+id/x declared later in the same file: pre-declare every id
        collectIds(p("res"), ids);
        {
            Path v = resOut.resolve("zz-compat/values");
            Files.createDirectories(v);
            StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String a : compatAttrs)
                sb.append("  <attr name=\"").append(a).append("\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>\n");
            for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            sb.append("</resources>\n");
            Files.writeString(v.resolve("compat_attrs.xml"), sb.toString());
            resDirs.add(resOut.resolve("zz-compat"));
        }

        // 3. aapt
        Path gen = p("gen");
        deleteTree(gen);
        Files.createDirectories(gen);
        Path apk = work.resolve("resources.ap_");
        List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
                "-M", p("manifest").toString(), "-I", framework.toString(), "-J", gen.toString(), "-F", apk.toString()));
        cmd.add("-S"); cmd.add(p("res").toString());            // app res first = highest priority
        for (Path d : resDirs) { cmd.add("-S"); cmd.add(d.toString()); }
        if (opt.containsKey("assets") && Files.isDirectory(p("assets"))) { cmd.add("-A"); cmd.add(p("assets").toString()); }
        // the libraries' assets are merged into the app's, as in an Android build (e.g. ThreeTenABP's time zone data)
        for (Path aar : mainAars) { Path a = exploded.resolve(base(aar)).resolve("assets"); if (Files.isDirectory(a)) { cmd.add("-A"); cmd.add(a.toString()); } }
        // libraryR=full: aapt writes a complete R.java for every library package (100 MB of source for ~40 packages,
        // slow to javac). libraryR=thin (default): only the app's R is generated; each library gets a tiny R whose
        // nested classes extend the app's (made non-final), so library bytecode's getstatic androidx/x/R$attr.foo
        // resolves through the superclass.
        boolean thin = !"full".equals(opt.getOrDefault("libraryR", "thin"));
        if (!thin && !packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        Files.writeString(work.resolve("aapt-command.txt"), String.join(" ", cmd) + "\n");
        Process pr = new ProcessBuilder(cmd).inheritIO().start();
        int rc = pr.waitFor();
        if (rc != 0) { System.err.println("aapt failed (" + rc + "); command in " + work.resolve("aapt-command.txt")); System.exit(rc); }

        if (thin) {
            Path appR = gen.resolve(appPackage.replace('.', '/')).resolve("R.java");
            String r = Files.readString(appR);
            List<String> kinds = new ArrayList<>();
            Matcher km = Pattern.compile("public static final class (\\w+) \\{").matcher(r);
            while (km.find()) kinds.add(km.group(1));
            Files.writeString(appR, r.replaceAll("public static final class (\\w+) \\{", "public static class $1 {"));
            for (String pkg : packages) {
                StringBuilder sb = new StringBuilder("/* generated by AndroidPrep: resources of " + pkg + " live in " + appPackage + ".R */\n");
                sb.append("package ").append(pkg).append(";\n\npublic final class R {\n    private R() {}\n");
                for (String k : kinds) sb.append("    public static final class ").append(k).append(" extends ").append(appPackage).append(".R.").append(k).append(" { private ").append(k).append("() {} }\n");
                sb.append("}\n");
                Path f = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
                Files.createDirectories(f.getParent());
                Files.writeString(f, sb.toString());
            }
        }

        // 4. Robolectric build-system API properties (keys read by org.robolectric.internal.DefaultManifestFactory)
        Path props = p("testConfigDir").resolve("com/android/tools/test_config.properties");
        Files.createDirectories(props.getParent());
        Properties pp = new Properties();
        pp.setProperty("android_merged_manifest", p("manifest").toAbsolutePath().toString());
        pp.setProperty("android_resource_apk", apk.toAbsolutePath().toString());
        pp.setProperty("android_custom_package", appPackage);
        try (OutputStream os = Files.newOutputStream(props)) { pp.store(os, "generated by AndroidPrep"); }
        System.out.println("AndroidPrep: " + mainAars.size() + " main AARs, " + testAars.size() + " test AARs, "
                + resDirs.size() + " library res dirs, R for " + (packages.size() + 1) + " packages, "
                + (System.currentTimeMillis() - t0) + " ms");
    }

    static void copySources(Path src, Path out, Path excludeFile) throws IOException {
        Set<String> excluded = new HashSet<>();
        if (excludeFile != null && Files.exists(excludeFile))
            for (String l : Files.readAllLines(excludeFile)) { l = l.trim(); if (!l.isEmpty() && !l.startsWith("#")) excluded.add(l); }
        deleteTree(out);
        int n = 0;
        try (Stream<Path> s = Files.walk(src)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                String rel = src.relativize(f).toString().replace('\\', '/');
                if (excluded.contains(rel)) continue;
                Path t = out.resolve(rel);
                Files.createDirectories(t.getParent());
                Files.copy(f, t);
                n++;
            }
        }
        System.out.println("AndroidPrep: " + n + " source files, " + excluded.size() + " left out (" + excludeFile + ")");
    }

    static final Pattern LAYOUT_ROOT = Pattern.compile("<layout\\b[^>]*>(.*)</layout>\\s*$", Pattern.DOTALL);
    static final Pattern DATA_BLOCK = Pattern.compile("<data\\b[^>]*?(?:/>|>.*?</data>)", Pattern.DOTALL);
    static final Pattern FIRST_ELEMENT = Pattern.compile("<([A-Za-z][\\w.]*)(\\s|/?>)");
    static final Pattern XMLNS = Pattern.compile("\\sxmlns:\\w+=\"[^\"]*\"");

    // <layout> files become plain layouts: wrapper and <data> removed, the namespaces moved to the top view, which
    // gets android:tag="layout/<name>_0"; other files are copied as they are
    static void bindingLayouts(Path res, Path out) throws IOException {
        deleteTree(out);
        if (!Files.isDirectory(res)) { Files.createDirectories(out); return; }
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path t = out.resolve(res.relativize(f).toString());
                Files.createDirectories(t.getParent());
                String dir = f.getParent().getFileName().toString();
                if (!dir.startsWith("layout") || !f.toString().endsWith(".xml")) { Files.copy(f, t); continue; }
                String x = Files.readString(f);
                Matcher m = LAYOUT_ROOT.matcher(x);
                if (!m.find()) { Files.copy(f, t); continue; }
                String open = x.substring(x.indexOf("<layout"), x.indexOf('>', x.indexOf("<layout")) + 1);
                StringBuilder ns = new StringBuilder();
                Matcher nm = XMLNS.matcher(open);
                while (nm.find()) ns.append(nm.group());
                String body = DATA_BLOCK.matcher(m.group(1)).replaceFirst("").trim();
                Matcher fe = FIRST_ELEMENT.matcher(body);
                if (!fe.find()) throw new IOException("no top view in " + f);
                String name = f.getFileName().toString().replace(".xml", "");
                String tag = "merge".equals(fe.group(1)) ? "" : " android:tag=\"layout/" + name + "_0\"";
                StringBuilder own = new StringBuilder();
                Matcher om = XMLNS.matcher(body.substring(0, body.indexOf('>')));
                Set<String> have = new HashSet<>();
                while (om.find()) have.add(om.group().trim().split("=")[0]);
                for (String d : ns.toString().split("(?=\\sxmlns:)")) if (!d.isBlank() && !have.contains(d.trim().split("=")[0])) own.append(d);
                body = body.substring(0, fe.end(1)) + own + tag + body.substring(fe.end(1));
                Files.writeString(t, "<?xml version=\"1.0\" encoding=\"utf-8\"?>\n" + body + "\n");
            }
        }
    }

    static void die(String msg) { System.err.println("AndroidPrep: " + msg); System.exit(2); }

    static List<Path> listAars(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) {
            return s.filter(f -> f.toString().endsWith(".aar")).sorted().collect(Collectors.toList());
        }
    }

    static String base(Path aar) { String n = aar.getFileName().toString(); return n.substring(0, n.length() - 4); }

    static void explode(Path aar, Path exploded) throws IOException {
        Path dir = exploded.resolve(base(aar));
        Path stamp = dir.resolve(".exploded");
        if (Files.exists(stamp) && Files.getLastModifiedTime(stamp).compareTo(Files.getLastModifiedTime(aar)) >= 0) return;
        deleteTree(dir);
        unzip(Files.newInputStream(aar), dir, n -> true);
        Files.writeString(stamp, "");
    }

    static void extractClasses(List<Path> aars, Path exploded, Path dest) throws IOException {
        Files.createDirectories(dest);
        for (Path aar : aars) {
            Path dir = exploded.resolve(base(aar));
            Path marker = dest.resolve("META-INF/aar-classes/" + base(aar));
            if (Files.exists(marker)) continue;
            List<Path> jars = new ArrayList<>();
            if (Files.exists(dir.resolve("classes.jar"))) jars.add(dir.resolve("classes.jar"));
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) try (Stream<Path> s = Files.list(libs)) { s.filter(f -> f.toString().endsWith(".jar")).forEach(jars::add); }
            for (Path j : jars)
                unzip(Files.newInputStream(j), dest, n -> !n.equals("META-INF/MANIFEST.MF") && !n.endsWith("module-info.class"));
            Files.createDirectories(marker.getParent());
            Files.writeString(marker, "");
        }
    }

    interface NameFilter { boolean accept(String name); }

    static void unzip(InputStream in, Path dest, NameFilter f) throws IOException {
        try (ZipInputStream z = new ZipInputStream(new BufferedInputStream(in))) {
            ZipEntry e;
            while ((e = z.getNextEntry()) != null) {
                if (e.isDirectory() || !f.accept(e.getName())) continue;
                Path out = dest.resolve(e.getName()).normalize();
                if (!out.startsWith(dest)) throw new IOException("bad zip entry " + e.getName());
                Files.createDirectories(out.getParent());
                Files.copy(z, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static String manifestPackage(Path manifest) throws IOException {
        if (!Files.exists(manifest)) return null;
        Matcher m = Pattern.compile("package\\s*=\\s*\"([^\"]+)\"").matcher(Files.readString(manifest));
        return m.find() ? m.group(1) : null;
    }

    // type/name of every resource in framework-res.apk (aapt dump), cached in work dir
    static Set<String> frameworkNames(String aapt, Path framework, Path work) throws Exception {
        Path cache = work.resolve("framework-names.txt");
        if (!Files.exists(cache)) {
            Files.createDirectories(work);
            Process pr = new ProcessBuilder(aapt, "dump", "resources", framework.toString()).redirectErrorStream(true).start();
            Pattern sp = Pattern.compile("spec resource 0x[0-9a-f]+ android:([a-z-]+/[A-Za-z0-9_.]+):");
            TreeSet<String> names = new TreeSet<>();
            try (BufferedReader r = new BufferedReader(new InputStreamReader(pr.getInputStream(), StandardCharsets.UTF_8))) {
                String l;
                while ((l = r.readLine()) != null) { Matcher m = sp.matcher(l); if (m.find()) names.add(m.group(1)); }
            }
            if (pr.waitFor() != 0 || names.isEmpty()) throw new IOException("aapt dump resources " + framework + " failed");
            Files.write(cache, names);
        }
        return new HashSet<>(Files.readAllLines(cache));
    }

    static final Pattern API_QUALIFIER = Pattern.compile("-v(\\d+)(?:-|$)");
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern STYLEABLE_ANDROID_ATTR = Pattern.compile("<attr\\s[^>]*?name=\"android:([A-Za-z0-9_]+)\"[^>]*?/>");
    static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*([-0-9.]+%p?)\\s*</dimen>");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(?:/>|>\\s*</id>)");
    static final Pattern ANDROID_XML_ATTR = Pattern.compile("\\s+android:([A-Za-z0-9_]+)\\s*=\\s*\"[^\"]*\"");
    static final Pattern ANDROID_ITEM = Pattern.compile("<item\\s+name=\"android:([A-Za-z0-9_]+)\"[^>]*>.*?</item>\\s*", Pattern.DOTALL);

    static void sanitize(Path res, Path out, Set<String> fw, int maxApi, Set<String> compatAttrs) throws IOException {
        // collect macros of this library (<macro> is aapt2-only; inline them)
        Map<String, String> macros = new HashMap<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).collect(Collectors.toList()); }
        for (Path f : files) {
            if (!f.getParent().getFileName().toString().startsWith("values") || !f.toString().endsWith(".xml")) continue;
            Matcher m = MACRO.matcher(Files.readString(f));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        for (Path f : files) {
            String dirName = res.relativize(f).getName(0).toString();
            Matcher q = API_QUALIFIER.matcher(dirName);
            if (q.find() && Integer.parseInt(q.group(1)) > maxApi) continue;   // e.g. values-v31, color-v31, values-v34
            Path target = out.resolve(res.relativize(f).toString());
            Files.createDirectories(target.getParent());
            if (!f.toString().endsWith(".xml")) { Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING); continue; }
            String x = Files.readString(f);
            String orig = x;
            if (dirName.startsWith("values")) x = MACRO.matcher(x).replaceAll("");
            for (int i = 0; i < 5 && x.contains("@macro/"); i++) {
                Matcher m = MACRO_REF.matcher(x);
                StringBuilder sb = new StringBuilder();
                while (m.find()) {
                    String v = macros.get(m.group(1));
                    if (v == null) throw new IOException("unknown macro " + m.group() + " in " + f);
                    m.appendReplacement(sb, Matcher.quoteReplacement(v));
                }
                m.appendTail(sb);
                x = sb.toString();
            }
            // unknown framework attrs (e.g. android:lStar, API 31):
            //  in <declare-styleable>: keep the R.styleable field name (Foo_android_lStar) via an app attr "android_lStar"
            //  (a known framework attr re-declared with format="..." is an error for aapt v1: drop the format)
            x = replace(x, STYLEABLE_ANDROID_ATTR, m -> fw.contains("attr/" + m.group(1)) ? "<attr name=\"android:" + m.group(1) + "\"/>" : addCompat(compatAttrs, m.group(1)));
            // <id name="x"/> is aapt2 syntax; aapt v1 wants <item type="id" name="x"/>
            // <dimen>30%</dimen> is aapt2-only; aapt v1 accepts it as an <item type="dimen" format="fraction">
            if (dirName.startsWith("values")) x = replace(x, FRACTION_DIMEN, m -> "<item name=\"" + m.group(1) + "\" type=\"dimen\" format=\"fraction\">" + m.group(2) + "</item>");
            if (dirName.startsWith("values")) x = replace(x, ID_TAG, m -> "<item type=\"id\" name=\"" + m.group(1) + "\"/>");
            //  in styles: drop the <item>; in XML files: drop the attribute
            x = replace(x, ANDROID_ITEM, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
            x = replace(x, ANDROID_XML_ATTR, m -> fw.contains("attr/" + m.group(1)) ? m.group() : "");
            if (x.equals(orig)) Files.copy(f, target, StandardCopyOption.REPLACE_EXISTING);
            else Files.writeString(target, x);
        }
    }

    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_]+)");

    static void collectIds(Path res, Set<String> ids) throws IOException {
        if (!Files.isDirectory(res)) return;
        try (Stream<Path> s = Files.walk(res)) {
            for (Path f : s.filter(x -> x.toString().endsWith(".xml")).collect(Collectors.toList())) {
                Matcher m = NEW_ID.matcher(Files.readString(f));
                while (m.find()) ids.add(m.group(1));
            }
        }
    }

    static String addCompat(Set<String> compat, String name) { compat.add("android_" + name); return "<attr name=\"android_" + name + "\"/>"; }

    interface Repl { String apply(Matcher m); }

    static String replace(String s, Pattern p, Repl r) {
        Matcher m = p.matcher(s);
        StringBuilder sb = new StringBuilder();
        while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(r.apply(m)));
        m.appendTail(sb);
        return sb.toString();
    }

    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
