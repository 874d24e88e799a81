// Build step run by exec-maven-plugin after AndroidPrep, as `java buildtools/DataBindingGen.java key=value ...`
// (JEP 330 single-file launch). It does the Android data binding compiler's part for the app's layouts:
//   res=<src/main/res>   layouts with a <layout> root are read from res/layout*/
//   src=<target/src-main> the source copy that is compiled; a class that stands there is not generated
//   out=<dir>            generated sources (cleared first); added as a source root by build-helper
//   package=<app package> R, BR, the app's DataBinderMapperImpl; bindings go to <package>.databinding
//   sources=<dir>[,<dir>] further source roots (the library stand-ins)
// A layout whose view classes can't be had yet (an own class, or one outside the platform, AndroidX, Material and
// the served view libraries, that neither src nor sources holds) gets no class, nor does a layout including it.
// For each binding layout x_y.xml it writes XYBinding (abstract: a public final field per view with an id,
// alphabetical, and per <include> with an id typed as the included layout's binding; the <data> variables;
// inflate/bind) and XYBindingImpl (the id -> slot table for ViewDataBinding.mapBindings, the included layouts,
// the root view). No layout here uses binding expressions, so executeBindings binds nothing but included
// layouts. It also writes BR (the variables' ids, 0 = _all) and androidx.databinding.DataBinderMapperImpl, the
// mapper DataBindingUtil uses, which holds the app's mapper.
import java.io.File;
import java.io.IOException;
import java.nio.file.*;
import java.util.*;
import java.util.stream.*;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.*;

/**
 * Reads every binding layout into a Layout, decides which of them can be compiled, then renders
 * source text for the binding classes, BR and the androidx mapper. The Layout and Bound objects
 * built by parse and walk are the only input that base and impl read. The static fields opt, pkg,
 * src and sources are set once at the top of main and must be in place before available, exists,
 * base or impl run.
 */
public class DataBindingGen {
    static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    /**
     * Tags whose class lives in android.view; bound maps any other dotless tag to android.widget,
     * with WebView as the one exception.
     */
    static final Set<String> VIEW_PACKAGE = Set.of("View", "ViewGroup", "ViewStub", "SurfaceView", "TextureView");
    /**
     * walk passes over these elements together with their whole subtree, so none of them, nor
     * anything inside them, becomes a slot or a field.
     */
    static final Set<String> NOT_VIEWS = Set.of("requestFocus", "tag", "merge", "fragment");
    /**
     * Variable types that parse keeps as written instead of resolving them through the imports or
     * java.lang.
     */
    static final Set<String> PRIMITIVES = Set.of("boolean", "byte", "char", "short", "int", "long", "float", "double");

    /**
     * One entry in the array that ViewDataBinding.mapBindings fills: the root (slot 0), a view
     * with an id, or an <include> with an id.
     */
    static class Bound {
        int slot;
        String id;        // null for an id-less root
        String field;     // null for an id-less root
        String type;      // view class, or the included layout's binding class
        String include;   // included layout name, or null
    }

    /**
     * A <data> <variable>: its name and its resolved, fully qualified type.
     */
    static class Variable { String name, type; }

    /**
     * name is the layout file name without .xml; cls is its binding class name, e.g. item_row
     * gives ItemRowBinding.
     */
    static class Layout {
        String name, cls;
        Bound root;
        /**
         * Slots are numbered in document order as Bounds are appended, so bound.get(i).slot == i;
         * impl relies on this when it sizes arrays with bound.size().
         */
        List<Bound> bound = new ArrayList<>();   // slot order, root first
        List<Variable> variables = new ArrayList<>();
    }

    static Map<String, String> opt = new HashMap<>();
    /**
     * Set at the start of main; src is also the first entry of sources, so available searches it,
     * while exists searches only src.
     */
    static String pkg;
    static Path src;
    static List<Path> sources = new ArrayList<>();
    /**
     * Type-name prefixes that count as available without any file check.
     */
    static final List<String> SERVED = List.of("android.", "androidx.", "com.google.android.material.", "me.relex.");

    /**
     * Each argument must contain '='; package, src, res and out are required, and sources is
     * optional.
     */
    public static void main(String[] args) throws Exception {
        for (String a : args) { int i = a.indexOf('='); opt.put(a.substring(0, i), a.substring(i + 1)); }
        pkg = opt.get("package");
        src = Paths.get(opt.get("src"));
        sources.add(src);
        for (String d : opt.getOrDefault("sources", "").split(",")) if (!d.isBlank()) sources.add(Paths.get(d.trim()));
        Path res = Paths.get(opt.get("res")), out = Paths.get(opt.get("out"));
        // out is cleared before anything is written, so a class that is no longer generated leaves
        // no old file behind.
        deleteTree(out);
        Map<String, Path> files = new TreeMap<>();
        // Binding layouts are picked by a plain-text test for "<layout". The map is keyed by file
        // name, so a layout found in two layout directories keeps a single entry.
        if (Files.isDirectory(res))
            try (Stream<Path> s = Files.list(res)) {
                for (Path dir : s.filter(d -> d.getFileName().toString().startsWith("layout")).collect(Collectors.toList()))
                    try (Stream<Path> f = Files.list(dir)) {
                        for (Path x : f.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList()))
                            if (Files.readString(x).contains("<layout")) files.put(x.getFileName().toString().replace(".xml", ""), x);
                    }
            }
        // Keyed and iterated by layout name, so the skip check and the output run in name order.
        Map<String, Layout> layouts = new TreeMap<>();
        // The full set of binding layout names goes to parse, so that it can tell an <include> of
        // a binding layout from an <include> of a plain one.
        for (Map.Entry<String, Path> e : files.entrySet()) layouts.put(e.getKey(), parse(e.getKey(), e.getValue(), files.keySet()));

        TreeSet<String> variables = new TreeSet<>();
        for (Layout l : layouts.values()) for (Variable v : l.variables) variables.add(v.name);
        // BR ids: _all is 0, then the union of all layouts' variable names in sorted order, e.g.
        // item and viewModel become 1 and 2.
        List<String> br = new ArrayList<>(List.of("_all"));
        br.addAll(variables);

        String bpkg = pkg + ".databinding";
        Set<String> skipped = new TreeSet<>();
        // Repeats until a pass changes nothing. A layout is skipped when one of its view types is
        // unavailable or when a binding layout it includes is skipped. Example: main_screen is
        // checked first and includes row_item; if row_item is only skipped later in that pass, a
        // second pass skips main_screen, and a third finds no change.
        for (boolean changed = true; changed; ) {
            changed = false;
            for (Layout l : layouts.values()) {
                if (skipped.contains(l.name)) continue;
                for (Bound b : l.bound)
                    if (b.include != null ? skipped.contains(b.include) : !available(b.type)) { skipped.add(l.name); changed = true; break; }
            }
        }
        int written = 0;
        for (Layout l : layouts.values()) {
            if (skipped.contains(l.name)) continue;
            // A class already present in src is left to it; only the missing half of a
            // Binding/Impl pair is generated.
            if (!exists(bpkg, l.cls)) { write(out, bpkg, l.cls, base(l, bpkg)); written++; }
            if (!exists(bpkg, l.cls + "Impl")) { write(out, bpkg, l.cls + "Impl", impl(l, bpkg)); written++; }
        }
        // BR lists the variables of every layout, skipped layouts included.
        if (!exists(pkg, "BR")) {
            StringBuilder sb = new StringBuilder("// Generated by DataBindingGen: ids of the layouts' variables.\npackage " + pkg + ";\n\npublic class BR {\n");
            for (int i = 0; i < br.size(); i++) sb.append("  public static final int ").append(br.get(i)).append(" = ").append(i).append(";\n");
            write(out, pkg, "BR", sb.append("}\n").toString());
        }
        if (!exists("androidx.databinding", "DataBinderMapperImpl")) {
            // The app's own mapper is registered only when src holds one, since nothing here
            // generates it; otherwise the constructor adds no mapper.
            String add = exists(pkg, "DataBinderMapperImpl") ? "    addMapper(new " + pkg + ".DataBinderMapperImpl());\n" : "";
            write(out, "androidx.databinding", "DataBinderMapperImpl",
                    "// Generated by DataBindingGen: the mapper DataBindingUtil uses, made of the app's mapper and its dependencies.\n"
                    + "package androidx.databinding;\n\npublic class DataBinderMapperImpl extends MergedDataBinderMapper {\n"
                    + "  DataBinderMapperImpl() {\n" + add + "  }\n}\n");
        }
        System.out.println("DataBindingGen: " + layouts.size() + " binding layouts, " + written + " classes generated"
                + (skipped.isEmpty() ? "" : "; none yet for " + skipped.size() + " whose view classes are missing: " + skipped));
    }

    /**
     * Checks the fully qualified type by prefix first, then by file, e.g. com.a.ui.RoundView is
     * found as com/a/ui/RoundView.java or RoundView.kt under src or under any sources root.
     */
    static boolean available(String type) {
        for (String p : SERVED) if (type.startsWith(p)) return true;
        int dot = type.lastIndexOf('.');
        for (Path root : sources) {
            Path dir = root.resolve(type.substring(0, dot).replace('.', File.separatorChar));
            String cls = type.substring(dot + 1);
            if (Files.exists(dir.resolve(cls + ".java")) || Files.exists(dir.resolve(cls + ".kt"))) return true;
        }
        return false;
    }

    /**
     * Unlike available, this looks in src alone, so a class that exists only in another sources
     * root is still generated.
     */
    static boolean exists(String p, String cls) {
        Path dir = src.resolve(p.replace('.', File.separatorChar));
        return Files.exists(dir.resolve(cls + ".java")) || Files.exists(dir.resolve(cls + ".kt"));
    }

    /**
     * Namespace awareness is what lets id read android:id through its namespace URI.
     */
    static Layout parse(String name, Path file, Set<String> bindingLayouts) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Element layout = f.newDocumentBuilder().parse(file.toFile()).getDocumentElement();
        Layout l = new Layout();
        l.name = name;
        l.cls = pascal(name) + "Binding";
        // The first child of <layout> that is not <data> becomes the root view; any later siblings
        // are ignored.
        Element top = null;
        for (Element c : children(layout)) {
            if (c.getTagName().equals("data")) {
                // Maps each import's alias, or its simple name when no alias is given, to the full
                // type, e.g. <import type="com.a.User"/> gives User -> com.a.User.
                Map<String, String> imports = new HashMap<>();
                for (Element v : children(c)) {
                    if (!v.getTagName().equals("import")) continue;
                    String it = v.getAttribute("type"), alias = v.getAttribute("alias");
                    imports.put(alias.isEmpty() ? it.substring(it.lastIndexOf('.') + 1) : alias, it);
                }
                for (Element v : children(c)) {
                    if (!v.getTagName().equals("variable")) continue;
                    Variable var = new Variable();
                    var.name = v.getAttribute("name");
                    String t = v.getAttribute("type");
                    // A dotted or primitive type stays as written; otherwise the imports resolve
                    // it, and failing that java.lang is assumed, so String becomes
                    // java.lang.String.
                    var.type = t.contains(".") || PRIMITIVES.contains(t) ? t : imports.getOrDefault(t, "java.lang." + t);
                    l.variables.add(var);
                }
            } else if (top == null) top = c;
        }
        if (top == null) throw new IOException("no root view in " + file);
        // A merge root has no single view to fill slot 0.
        if (top.getTagName().equals("merge")) throw new IOException("merge root not supported: " + file);
        // The root always takes slot 0, whether or not it has an id.
        l.root = bound(top, 0);
        l.bound.add(l.root);
        walk(top, l, bindingLayouts, file, true);
        return l;
    }

    /**
     * Walks depth-first in document order, appending Bounds to l.bound so that slots follow the
     * XML; parentIsRoot is true only for the root's direct children.
     */
    static void walk(Element parent, Layout l, Set<String> bindingLayouts, Path file, boolean parentIsRoot) throws IOException {
        for (Element c : children(parent)) {
            String tag = c.getTagName();
            if (NOT_VIEWS.contains(tag)) continue;
            String id = id(c);
            if (tag.equals("include")) {
                // An include without an id gets no slot, and its contents are not walked.
                if (id == null) continue;
                String inc = c.getAttribute("layout").replace("@layout/", "");
                // impl registers every included binding layout under index 0, the root's slot, in
                // IncludedLayouts.setIncludes, so such includes must sit directly under the root.
                if (!parentIsRoot && bindingLayouts.contains(inc))
                    throw new IOException(file + ": an <include> with an id must be a child of the root view: " + id);
                Bound b = bound(c, l.bound.size());
                // An include of a plain layout becomes a View-typed field, found through
                // sViewsWithIds like any other view with an id; an include of a binding layout is
                // typed as that layout's binding class.
                b.include = bindingLayouts.contains(inc) ? inc : null;
                b.type = b.include != null ? pascal(inc) + "Binding" : "android.view.View";
                l.bound.add(b);
                continue;
            }
            // A view without an id takes no slot, but its children are still searched.
            if (id != null) l.bound.add(bound(c, l.bound.size()));
            walk(c, l, bindingLayouts, file, false);
        }
    }

    static Bound bound(Element e, int slot) {
        Bound b = new Bound();
        b.slot = slot;
        b.id = id(e);
        b.field = b.id == null ? null : field(b.id);
        // A <view class="..."> element takes its type from the class attribute; for any other
        // element the tag itself is the class name.
        String tag = e.getTagName().equals("view") ? e.getAttribute("class") : e.getTagName();
        // E.g. TextView -> android.widget.TextView, ViewStub -> android.view.ViewStub, while
        // com.a.ui.RoundView stays as it is.
        b.type = tag.contains(".") ? tag : VIEW_PACKAGE.contains(tag) ? "android.view." + tag
                : tag.equals("WebView") ? "android.webkit.WebView" : "android.widget." + tag;
        return b;
    }

    static String id(Element e) {
        String v = e.getAttributeNS(ANDROID_NS, "id");
        if (v == null || v.isEmpty()) return null;
        return v.substring(v.indexOf('/') + 1);
    }

    /**
     * Keeps only element children, in document order, dropping text and comment nodes.
     */
    static List<Element> children(Element e) {
        List<Element> r = new ArrayList<>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) if (n instanceof Element) r.add((Element) n);
        return r;
    }

    /**
     * E.g. item_row -> itemRow -> ItemRow.
     */
    static String pascal(String s) {
        String f = field(s);
        return Character.toUpperCase(f.charAt(0)) + f.substring(1);
    }

    // tv_my_bag_count -> tvMyBagCount (ids already in camel case stay as they are)
    static String field(String id) {
        // An underscore raises the next character only when something has already been written:
        // "_foo" gives foo, "a__b" gives aB, and a trailing underscore is dropped.
        StringBuilder sb = new StringBuilder();
        boolean up = false;
        for (char ch : id.toCharArray()) {
            if (ch == '_') { up = sb.length() > 0; continue; }
            sb.append(up ? Character.toUpperCase(ch) : ch);
            up = false;
        }
        return sb.toString();
    }

    /**
     * Sorting by field name fixes both the declaration order and the constructor parameter order;
     * base and impl both call this, so the two classes agree.
     */
    static List<Bound> fields(Layout l) {
        return l.bound.stream().filter(b -> b.field != null).sorted(Comparator.comparing(b -> b.field)).collect(Collectors.toList());
    }

    /**
     * Renders the abstract binding class: public view fields, protected m-prefixed variable
     * fields, abstract setters with getters, and the inflate/bind factories.
     */
    static String base(Layout l, String bpkg) {
        // The layout id passed to inflateInternal and bind, e.g. <pkg>.R.layout.item_row.
        String r = pkg + ".R.layout." + l.name;
        StringBuilder sb = new StringBuilder();
        sb.append("// Generated by DataBindingGen from layout/").append(l.name).append(".xml\n");
        sb.append("package ").append(bpkg).append(";\n\n");
        sb.append("import android.view.LayoutInflater;\nimport android.view.View;\nimport android.view.ViewGroup;\n\n");
        sb.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\nimport androidx.databinding.Bindable;\n");
        sb.append("import androidx.databinding.DataBindingUtil;\nimport androidx.databinding.ViewDataBinding;\n\n");
        sb.append("public abstract class ").append(l.cls).append(" extends ViewDataBinding {\n");
        List<Bound> fs = fields(l);
        for (Bound b : fs) sb.append("  @NonNull\n  public final ").append(b.type).append(' ').append(b.field).append(";\n\n");
        // A variable's field is m plus its pascal name, e.g. viewModel -> mViewModel; the Impl
        // setters assign these fields.
        for (Variable v : l.variables) sb.append("  @Bindable\n  protected ").append(v.type).append(" m").append(pascal(v.name)).append(";\n\n");
        // The view fields are parameters in fields(l) order, and impl passes the casts of
        // bindings[slot] in that same order.
        sb.append("  protected ").append(l.cls).append("(Object _bindingComponent, View _root, int _localFieldCount");
        for (Bound b : fs) sb.append(",\n      ").append(b.type).append(' ').append(b.field);
        sb.append(") {\n    super(_bindingComponent, _root, _localFieldCount);\n");
        for (Bound b : fs) sb.append("    this.").append(b.field).append(" = ").append(b.field).append(";\n");
        sb.append("  }\n");
        for (Variable v : l.variables) {
            sb.append("\n  public abstract void set").append(pascal(v.name)).append("(@Nullable ").append(v.type).append(' ').append(v.name).append(");\n");
            sb.append("\n  @Nullable\n  public ").append(v.type).append(" get").append(pascal(v.name)).append("() {\n    return m").append(pascal(v.name)).append(";\n  }\n");
        }
        String c = l.cls;
        sb.append("\n  @NonNull\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater,\n      @Nullable ViewGroup root, boolean attachToRoot) {\n");
        sb.append("    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());\n  }\n");
        sb.append("\n  @NonNull\n  @Deprecated\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater,\n      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {\n");
        sb.append("    return ViewDataBinding.<").append(c).append(">inflateInternal(inflater, ").append(r).append(", root, attachToRoot, component);\n  }\n");
        sb.append("\n  @NonNull\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater) {\n");
        sb.append("    return inflate(inflater, DataBindingUtil.getDefaultComponent());\n  }\n");
        sb.append("\n  @NonNull\n  @Deprecated\n  public static ").append(c).append(" inflate(@NonNull LayoutInflater inflater,\n      @Nullable Object component) {\n");
        sb.append("    return ViewDataBinding.<").append(c).append(">inflateInternal(inflater, ").append(r).append(", null, false, component);\n  }\n");
        sb.append("\n  public static ").append(c).append(" bind(@NonNull View view) {\n");
        sb.append("    return bind(view, DataBindingUtil.getDefaultComponent());\n  }\n");
        sb.append("\n  @Deprecated\n  public static ").append(c).append(" bind(@NonNull View view, @Nullable Object component) {\n");
        sb.append("    return (").append(c).append(")bind(component, view, ").append(r).append(");\n  }\n}\n");
        return sb.toString();
    }

    /**
     * Renders the concrete class: the static tables for mapBindings, a constructor that casts the
     * slots into fields, and the dirty-flag bookkeeping.
     */
    static String impl(Layout l, String bpkg) {
        String ids = pkg + ".R.id.", lays = pkg + ".R.layout.";
        // incs holds the included binding layouts; byId holds every other slot except the root,
        // each found by its R.id.
        List<Bound> incs = l.bound.stream().filter(b -> b.include != null).collect(Collectors.toList());
        List<Bound> byId = l.bound.stream().filter(b -> b.slot > 0 && b.include == null).collect(Collectors.toList());
        StringBuilder sb = new StringBuilder();
        sb.append("// Generated by DataBindingGen from layout/").append(l.name).append(".xml\n");
        sb.append("package ").append(bpkg).append(";\n\n");
        sb.append("import android.util.SparseIntArray;\nimport android.view.View;\n\n");
        sb.append("import androidx.annotation.NonNull;\nimport androidx.annotation.Nullable;\n");
        sb.append("import androidx.databinding.DataBindingComponent;\nimport androidx.databinding.ViewDataBinding;\n\n");
        sb.append("public class ").append(l.cls).append("Impl extends ").append(l.cls).append(" {\n\n");
        sb.append("    @Nullable\n    private static final ViewDataBinding.IncludedLayouts sIncludes;\n");
        sb.append("    @Nullable\n    private static final SparseIntArray sViewsWithIds;\n    static {\n");
        if (incs.isEmpty()) sb.append("        sIncludes = null;\n");
        else {
            // Sized to the slot count; setIncludes(0, ...) attaches all includes to the root at
            // index 0, giving each its layout name, slot and R.layout id in parallel arrays.
            sb.append("        sIncludes = new ViewDataBinding.IncludedLayouts(").append(l.bound.size()).append(");\n");
            sb.append("        sIncludes.setIncludes(0,\n            new String[] {")
              .append(incs.stream().map(b -> "\"" + b.include + "\"").collect(Collectors.joining(", "))).append("},\n            new int[] {")
              .append(incs.stream().map(b -> String.valueOf(b.slot)).collect(Collectors.joining(", "))).append("},\n            new int[] {")
              .append(incs.stream().map(b -> lays + b.include).collect(Collectors.joining(",\n                ")))
              .append("});\n");
        }
        // E.g. a layout with a root, title (slot 1) and icon (slot 2) gets put(R.id.title, 1) and
        // put(R.id.icon, 2).
        if (byId.isEmpty()) sb.append("        sViewsWithIds = null;\n");
        else {
            sb.append("        sViewsWithIds = new SparseIntArray();\n");
            for (Bound b : byId) sb.append("        sViewsWithIds.put(").append(ids).append(b.id).append(", ").append(b.slot).append(");\n");
        }
        sb.append("    }\n");
        // True when the root has no id and so no public field; a private mboundView0 then holds
        // it.
        boolean rootField = l.root.field == null;
        if (rootField) sb.append("    // views\n    @NonNull\n    private final ").append(l.root.type).append(" mboundView0;\n");
        sb.append("\n    public ").append(l.cls).append("Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {\n");
        // mapBindings fills an array of bound.size() entries, one per slot, which the private
        // constructor then reads.
        sb.append("        this(bindingComponent, root, mapBindings(bindingComponent, root, ").append(l.bound.size()).append(", sIncludes, sViewsWithIds));\n    }\n");
        sb.append("    private ").append(l.cls).append("Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {\n");
        sb.append("        super(bindingComponent, root, 0");
        for (Bound b : fields(l)) sb.append("\n            , (").append(b.type).append(") bindings[").append(b.slot).append(']');
        sb.append("\n            );\n");
        // The root's tag is cleared in both cases, whichever field holds the root.
        if (rootField) sb.append("        this.mboundView0 = (").append(l.root.type).append(") bindings[0];\n        this.mboundView0.setTag(null);\n");
        else sb.append("        this.").append(l.root.field).append(".setTag(null);\n");
        sb.append("        setRootTag(root);\n        invalidateAll();\n    }\n");
        // One dirty bit per variable plus one more, set on its own: with 2 variables,
        // invalidateAll sets 0x4.
        long all = 1L << l.variables.size();
        sb.append("\n    @Override\n    public void invalidateAll() {\n        synchronized(this) {\n                mDirtyFlags = 0x").append(Long.toHexString(all)).append("L;\n        }\n");
        // Each included binding is invalidated together with this one, and is also checked for
        // pending bindings in hasPendingBindings.
        for (Bound b : incs) sb.append("        ").append(b.field).append(".invalidateAll();\n");
        sb.append("        requestRebind();\n    }\n");
        sb.append("\n    @Override\n    public boolean hasPendingBindings() {\n        synchronized(this) {\n            if (mDirtyFlags != 0) {\n                return true;\n            }\n        }\n");
        for (Bound b : incs) sb.append("        if (").append(b.field).append(".hasPendingBindings()) {\n            return true;\n        }\n");
        sb.append("        return false;\n    }\n");
        // An if/else chain over the BR ids calls the matching setter; when the layout has
        // variables, an unknown id sets variableSet to false.
        sb.append("\n    @Override\n    public boolean setVariable(int variableId, @Nullable Object variable)  {\n        boolean variableSet = true;\n");
        for (int i = 0; i < l.variables.size(); i++) {
            Variable v = l.variables.get(i);
            sb.append(i == 0 ? "        if (" : "        else if (").append(pkg).append(".BR.").append(v.name).append(" == variableId) {\n");
            sb.append("            set").append(pascal(v.name)).append("((").append(v.type).append(") variable);\n        }\n");
        }
        if (!l.variables.isEmpty()) sb.append("        else {\n            variableSet = false;\n        }\n");
        sb.append("            return variableSet;\n    }\n");
        for (Variable v : l.variables)
            sb.append("\n    public void set").append(pascal(v.name)).append("(@Nullable ").append(v.type).append(' ').append(pascal(v.name))
              .append(") {\n        this.m").append(pascal(v.name)).append(" = ").append(pascal(v.name)).append(";\n    }\n");
        // Reports no field change for any observed object.
        sb.append("\n    @Override\n    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {\n        return false;\n    }\n");
        // Clears the dirty flags and runs the pending bindings of each included layout; no view of
        // this layout itself is bound.
        sb.append("\n    @Override\n    protected void executeBindings() {\n        synchronized(this) {\n            mDirtyFlags = 0;\n        }\n");
        for (Bound b : incs) sb.append("        executeBindingsOn(").append(b.field).append(");\n");
        // Starts as all ones until invalidateAll, called from the constructor, replaces it.
        sb.append("    }\n    // dirty flag\n    private  long mDirtyFlags = 0xffffffffffffffffL;\n}\n");
        return sb.toString();
    }

    /**
     * Writes <out>/<package path>/<cls>.java, creating the directories and overwriting any
     * existing file.
     */
    static void write(Path out, String p, String cls, String text) throws IOException {
        Path f = out.resolve(p.replace('.', File.separatorChar)).resolve(cls + ".java");
        Files.createDirectories(f.getParent());
        Files.writeString(f, text);
    }

    /**
     * Deletes children before their parents by walking in reverse path order; a missing directory
     * is left alone.
     */
    static void deleteTree(Path d) throws IOException {
        if (!Files.exists(d)) return;
        try (Stream<Path> s = Files.walk(d)) {
            for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
        }
    }
}
