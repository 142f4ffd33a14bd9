#!/usr/bin/env python3
"""The Android steps Maven has no plugin for, run by exec-maven-plugin in generate-sources.

0. Copies src/main/java into BUILD_DIR/app-src, less the files tools/not-yet-compiled.txt lists.
1. Installs Debian's aapt + android-framework-res when missing (apt-get, as root).
2. Copies the classes (classes.jar and libs/*.jar) of every resolved AAR into
   target/classes (main AARs) or target/test-classes (test-only AARs), so javac, kotlinc and
   surefire see them through the output directories that Maven already puts on every class path.
3. Copies each AAR's res/, patched for the old aapt (see fix_values / fix_xml), compiles them
   with the app's res/ into one resource APK, writes the app's R.java (final ids) and an R.java
   for every library package that ships an R.txt (only the symbols listed there, non-final).
   The AARs' manifest components and permissions are merged into the app's manifest, as AGP's
   manifest merger would.
4. Writes com/android/tools/test_config.properties into target/test-classes for Robolectric.

Usage: android_build.py BASEDIR BUILD_DIR PACKAGE AARS_MAIN_FILE AARS_TEST_FILE ANDROID_ALL_JAR
                        [MIN_SDK TARGET_SDK]
"""
import hashlib
import io
import os
import re
import shutil
import subprocess
import sys
import time
import xml.etree.ElementTree as ET
import zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
POM_NS = '{http://maven.apache.org/POM/4.0.0}'
MIN_SDK = '24'
TARGET_SDK = '35'


def log(msg):
    print('[android_build] ' + msg, flush=True)


def ensure_aapt():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    log('aapt or framework-res.apk missing: installing Debian packages aapt android-framework-res')
    env = dict(os.environ, DEBIAN_FRONTEND='noninteractive')
    sudo = [] if os.geteuid() == 0 else ['sudo', '-n']
    subprocess.run(sudo + ['apt-get', 'update', '-qq'], check=True, env=env)
    subprocess.run(sudo + ['apt-get', 'install', '-y', '-qq', 'aapt', 'android-framework-res'],
                   check=True, env=env)


# ---------------------------------------------------------------- AAR list and order

def read_list(path):
    if not os.path.exists(path):
        return []
    text = open(path).read().strip()
    return [p for p in text.split(os.pathsep) if p.endswith('.aar')] if text else []


def pom_info(aar):
    """(groupId:artifactId, [groupId:artifactId of dependencies]) from the POM beside the AAR."""
    pom = aar[:-4] + '.pom'
    try:
        root = ET.parse(pom).getroot()
    except (OSError, ET.ParseError):
        return os.path.basename(aar), []

    def text(el, tag):
        e = el.find(POM_NS + tag)
        if e is None:
            e = el.find(POM_NS + 'parent/' + POM_NS + tag)
        return e.text.strip() if e is not None and e.text else ''

    deps = []
    for d in root.findall(POM_NS + 'dependencies/' + POM_NS + 'dependency'):
        deps.append(text(d, 'groupId') + ':' + text(d, 'artifactId'))
    return text(root, 'groupId') + ':' + text(root, 'artifactId'), deps


def order_aars(aars):
    """Dependents before their dependencies (the resource overlay order aapt wants: first wins)."""
    info = {a: pom_info(a) for a in aars}
    by_ga = {ga: a for a, (ga, _) in info.items()}
    seen, post = set(), []

    def visit(a):
        if a in seen:
            return
        seen.add(a)
        for ga in info[a][1]:
            if ga in by_ga:
                visit(by_ga[ga])
        post.append(a)

    for a in sorted(aars, key=lambda p: info[p][0]):
        visit(a)
    return list(reversed(post))


def aar_name(aar):
    return os.path.basename(aar)[:-4]


# ---------------------------------------------------------------- classes

SUPPORT_REF = re.compile(rb'android/support/[A-Za-z0-9_/$]+')


def extract_classes(aars, dest, state_dir, tag):
    """Unzips classes.jar and libs/*.jar of each AAR into dest. Skipped when nothing changed."""
    key = hashlib.sha1('\n'.join(f'{a}:{os.path.getmtime(a)}' for a in aars).encode()).hexdigest()
    stamp = os.path.join(state_dir, f'classes-{tag}.stamp')
    if os.path.exists(stamp) and open(stamp).read() == key and os.path.isdir(dest):
        return 0
    os.makedirs(dest, exist_ok=True)
    services = {}
    kotlin_modules = set()
    count = 0
    defined, support_refs = set(), {}
    for aar in aars:
        with zipfile.ZipFile(aar) as z:
            jars = [n for n in z.namelist()
                    if n == 'classes.jar' or (n.startswith('libs/') and n.endswith('.jar'))]
            for j in jars:
                with zipfile.ZipFile(io.BytesIO(z.read(j))) as cj:
                    for e in cj.infolist():
                        n = e.filename
                        if e.is_dir() or n == 'META-INF/MANIFEST.MF' or n.endswith('module-info.class'):
                            continue
                        if re.match(r'META-INF/[^/]+\.(SF|RSA|DSA|EC)$', n):
                            continue
                        data = cj.read(e)
                        if n.endswith('.class'):
                            defined.add(n[:-6])
                            for ref in SUPPORT_REF.findall(data):
                                support_refs.setdefault(aar_name(aar), set()).add(ref.decode())
                        if n.startswith('META-INF/services/'):
                            services.setdefault(n, []).append(data)
                            continue
                        if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                            # Module files of different AARs may share a name; kotlinc reads any
                            # *.kotlin_module in META-INF, so rename instead of overwriting.
                            if n in kotlin_modules:
                                n = n[:-len('.kotlin_module')] + '-' + aar_name(aar) + '.kotlin_module'
                            kotlin_modules.add(n)
                        out = os.path.join(dest, n)
                        os.makedirs(os.path.dirname(out), exist_ok=True)
                        with open(out, 'wb') as f:
                            f.write(data)
                        count += 1
    for n, parts in services.items():
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(out, 'wb') as f:
            f.write(b'\n'.join(p.rstrip(b'\n') for p in parts) + b'\n')
    # pre-AndroidX (android.support) classes a library needs but nobody provides: such an AAR
    # needs Gradle's Jetifier, which this build does not have; use an AndroidX build of it instead
    for name, refs in sorted(support_refs.items()):
        missing = sorted(r for r in refs if r not in defined and not r.startswith('android/support/annotation/'))
        if missing:
            log(f'WARNING: {name} references android.support classes that are not on the class path '
                f'(pre-AndroidX, needs Jetifier): {", ".join(missing[:5])}{" ..." if len(missing) > 5 else ""}')
    with open(stamp, 'w') as f:
        f.write(key)
    return count


# ---------------------------------------------------------------- resources

def framework_names():
    """Names aapt can resolve in the android package of framework-res.apk (API 29), by type."""
    out = subprocess.run(['aapt', 'dump', 'resources', FRAMEWORK], check=True,
                         capture_output=True, text=True).stdout
    names = {}
    for m in re.finditer(r'spec resource 0x[0-9a-f]+ android:(\w+)/([\w.]+):', out):
        names.setdefault(m.group(1), set()).add(m.group(2).replace('.', '_'))
    return names


EXTRA_TYPES = ('attr', 'color', 'dimen', 'string', 'integer', 'bool', 'id', 'drawable', 'style',
               'fraction')


def framework_extra(android_all, state):
    """A second 'android' package for aapt -I holding the public framework resources of the
    android-all SDK (35) that framework-res.apk (API 29) lacks, under their real ids (read from
    android.R in android-all), so references such as android:lStar or
    @android:color/system_accent1_600 compile to the ids the SDK-35 runtime uses."""
    apk = os.path.join(state, 'framework-extra.apk')
    key = android_all + ':' + str(os.path.getmtime(android_all))
    stamp = apk + '.stamp'
    if os.path.exists(apk) and os.path.exists(stamp) and open(stamp).read() == key:
        return apk
    have = framework_names()
    javap = os.path.join(os.environ.get('JAVA_HOME', ''), 'bin', 'javap')
    if not os.path.exists(javap):
        javap = 'javap'
    out = subprocess.run([javap, '-constants', '-cp', android_all] +
                         [f'android.R${t}' for t in EXTRA_TYPES],
                         check=True, capture_output=True, text=True).stdout
    public, values, rtype = [], [], None
    for line in out.splitlines():
        m = re.match(r'public final class android\.R\$(\w+)', line)
        if m:
            rtype = m.group(1)
            continue
        m = re.match(r'\s+public static final int (\w+) = (-?\d+);', line)
        if not m or rtype is None or m.group(1) in have.get(rtype, ()):
            continue
        field, rid = m.group(1), int(m.group(2)) & 0xffffffff
        name = field.replace('_', '.') if rtype == 'style' else field
        public.append(f'  <public type="{rtype}" name="{name}" id="0x{rid:08x}"/>')
        values.append({
            'attr': f'  <attr name="{name}" format="reference|string|color|dimension|boolean|integer|float|fraction"/>',
            'color': f'  <color name="{name}">#ff808080</color>',
            'dimen': f'  <dimen name="{name}">0dp</dimen>',
            'string': f'  <string name="{name}"></string>',
            'integer': f'  <integer name="{name}">0</integer>',
            'bool': f'  <bool name="{name}">false</bool>',
            'id': f'  <item type="id" name="{name}"/>',
            'drawable': f'  <drawable name="{name}">#00000000</drawable>',
            'style': f'  <style name="{name}"/>',
            'fraction': f'  <fraction name="{name}">0%</fraction>',
        }[rtype])
    src = os.path.join(state, 'framework-extra')
    shutil.rmtree(src, ignore_errors=True)
    os.makedirs(os.path.join(src, 'res', 'values'))
    with open(os.path.join(src, 'AndroidManifest.xml'), 'w') as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(src, 'res', 'values', 'public.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(public) + '\n</resources>\n')
    with open(os.path.join(src, 'res', 'values', 'values.xml'), 'w') as f:
        f.write('<resources>\n' + '\n'.join(values) + '\n</resources>\n')
    p = subprocess.run(['aapt', 'package', '-f', '-x', '-M', os.path.join(src, 'AndroidManifest.xml'),
                        '-S', os.path.join(src, 'res'), '-F', apk], capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        raise SystemExit('aapt failed on the framework supplement')
    with open(stamp, 'w') as f:
        f.write(key)
    log(f'framework supplement: {len(public)} resources of android-all missing from API 29')
    return apk


MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)


def collect_macros(res_dirs):
    macros = {}
    for res in res_dirs:
        for d in os.listdir(res):
            if not d.startswith('values'):
                continue
            for fn in os.listdir(os.path.join(res, d)):
                if fn.endswith('.xml'):
                    text = open(os.path.join(res, d, fn), encoding='utf-8').read()
                    for m in MACRO_RE.finditer(text):
                        macros[m.group(1)] = m.group(2).strip()
    # expand macros that point at other macros
    for _ in range(10):
        changed = False
        for k, v in macros.items():
            m = re.fullmatch(r'@macro/([\w.]+)', v)
            if m and m.group(1) in macros:
                macros[k] = macros[m.group(1)]
                changed = True
        if not changed:
            break
    return macros


class Patcher:
    """Rewrites AAR resources that aapt v1 (Android 10) cannot compile:
    - <macro> (aapt2 only): definitions dropped, @macro/x references replaced by their value;
    - <id name="x"/> shorthand -> <item type="id" name="x"/>;
    - <dimen name="x">30%</dimen> -> <item name="x" type="dimen" format="fraction">30%</item>;
    - duplicate <attr> entries inside one <declare-styleable> dropped;
    - <attr name="android:x" format=..> inside a declare-styleable loses its format;
    - @id/x in layouts etc. becomes @+id/x (aapt v1 rejects forward references)."""

    def __init__(self, macros):
        self.macros = macros

    def expand_macros(self, text):
        if '@macro/' not in text:
            return text
        return re.sub(r'@macro/([\w.]+)', lambda m: self.macros.get(m.group(1), m.group(0)), text)

    def fix_values(self, text):
        text = MACRO_RE.sub('', text)
        text = self.expand_macros(text)
        # aapt2 accepts a fraction in <dimen>; aapt v1 needs it spelled as an item
        text = re.sub(r'<dimen(\s+name="[^"]+")\s*>(\s*[-\d.]+%p?\s*)</dimen>',
                      r'<item\1 type="dimen" format="fraction">\2</item>', text)
        text = re.sub(r'<id(\s+name="[^"]*"\s*)/>', r'<item type="id"\1/>', text)
        text = re.sub(r'<id(\s+name="[^"]*"\s*)>(.*?)</id>', r'<item type="id"\1>\2</item>', text,
                      flags=re.S)

        def dedupe(m):
            seen = set()

            def one(a):
                name = re.search(r'name="([^"]+)"', a.group(0)).group(1)
                if name in seen:
                    return ''
                seen.add(name)
                return a.group(0)
            body = re.sub(r'<attr\b[^>]*?/>|<attr\b[^>]*?>.*?</attr>', one, m.group(2), flags=re.S)
            # framework attributes can only be referenced here, not (re)defined with a format
            body = re.sub(r'<attr\b([^>]*?name="android:[^"]+"[^>]*?)(?:/>|>.*?</attr>)',
                          lambda a: '<attr' + re.sub(r'\s+format="[^"]*"', '', a.group(1)) + '/>',
                          body, flags=re.S)
            return m.group(1) + body + m.group(3)
        text = re.sub(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', dedupe, text,
                      flags=re.S)
        return text

    def fix_xml(self, text):
        # aapt v1 wants an id created (@+id) before a forward reference to it in the same file
        return re.sub(r'="@id/', '="@+id/', self.expand_macros(text))


def copy_res(src, dst, patcher):
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        kind = rel.split(os.sep)[0]
        for fn in files:
            s, d = os.path.join(root, fn), os.path.join(dst, rel, fn)
            if fn.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                text = patcher.fix_values(text) if kind.startswith('values') else patcher.fix_xml(text)
                with open(d, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(s, d)


LAYOUT_RE = re.compile(r'<layout\b([^>]*)>(.*)</layout>\s*$', re.S)


def strip_data_binding(text, tag):
    """<layout><data/>ROOT</layout> -> ROOT with android:tag="layout/NAME_0", the way the data
    binding compiler rewrites layouts; binding expressions (@{...}) are not supported."""
    m = LAYOUT_RE.search(text)
    if not m:
        return text
    attrs, body = m.group(1), m.group(2)
    if re.search(r'"@=?\{', body):
        raise SystemExit(f'{tag}: binding expressions are not supported by this build')
    body = re.sub(r'<data\b[^>]*/>|<data\b[^>]*>.*?</data>', '', body, flags=re.S)
    ns = re.findall(r'\s(xmlns:\w+="[^"]*")', attrs)
    root = re.search(r'<([A-Za-z_][\w.$:-]*)', body)
    add = ''.join(' ' + n for n in ns if n.split('=')[0] not in body[root.start():body.find('>', root.start())])
    add += f' android:tag="{tag}_0"'
    body = body[:root.end()] + add + body[root.end():]
    head = text[:m.start()]
    return head + body.strip() + '\n'


def copy_app_res(src, dst, patcher):
    """The app's res/: data binding layouts stripped, then the same aapt v1 fixes as the AARs'."""
    for root, dirs, files in os.walk(src):
        rel = os.path.relpath(root, src)
        os.makedirs(os.path.join(dst, rel), exist_ok=True)
        kind = rel.split(os.sep)[0]
        for fn in files:
            s, d = os.path.join(root, fn), os.path.join(dst, rel, fn)
            if fn.endswith('.xml'):
                text = open(s, encoding='utf-8').read()
                if kind.startswith('layout'):
                    text = strip_data_binding(text, kind + '/' + fn[:-4])
                text = patcher.fix_values(text) if kind.startswith('values') else patcher.fix_xml(text)
                with open(d, 'w', encoding='utf-8') as f:
                    f.write(text)
            else:
                shutil.copyfile(s, d)


def manifest_package(xml_bytes):
    m = re.search(rb'\bpackage="([^"]+)"', xml_bytes)
    return m.group(1).decode() if m else None


ANDROID_NS = 'http://schemas.android.com/apk/res/android'
TOOLS_NS = 'http://schemas.android.com/tools'
A_NAME = '{%s}name' % ANDROID_NS


def merge_library_manifests(app_xml, lib_xmls, package):
    """Adds each library's <uses-permission> and <application> children (providers, services,
    receivers, activities, meta-data) to the app's manifest text. An element already there under
    the same tag and android:name gets only the children it lacks (the firebase registrars of
    ComponentDiscoveryService, for one)."""
    ET.register_namespace('android', ANDROID_NS)
    ET.register_namespace('tools', TOOLS_NS)
    root = ET.fromstring(app_xml)
    app = root.find('application')

    def key(e):
        return e.tag, e.get(A_NAME)

    def strip_tools(e):
        for el in e.iter():
            for a in [a for a in el.attrib if a.startswith('{%s}' % TOOLS_NS)]:
                del el.attrib[a]
        return e

    def merge_into(parent, child):
        if child.get('{%s}node' % TOOLS_NS) == 'remove':
            return
        for e in parent:
            if key(e) == key(child) and child.get(A_NAME):
                for c in child:
                    if all(key(x) != key(c) for x in e):
                        e.append(strip_tools(c))
                return
        parent.append(strip_tools(child))

    for text in lib_xmls:
        text = text.replace('${applicationId}', package)
        lib = ET.fromstring(text)
        for perm in lib.findall('uses-permission'):
            merge_into(root, perm)
        lib_app = lib.find('application')
        if lib_app is not None and app is not None:
            for child in lib_app:
                merge_into(app, child)
    return ET.tostring(root, encoding='unicode')


def mirror_sources(basedir, build):
    """src/main/java -> BUILD_DIR/app-src, without the first-commit files not compiled yet."""
    listing = os.path.join(basedir, 'tools', 'not-yet-compiled.txt')
    skip = set()
    if os.path.exists(listing):
        skip = {l.strip() for l in open(listing) if l.strip() and not l.startswith('#')}
    src, dst = os.path.join(basedir, 'src', 'main', 'java'), os.path.join(build, 'app-src')
    shutil.rmtree(dst, ignore_errors=True)
    for root, _, files in os.walk(src):
        for fn in files:
            rel = os.path.relpath(os.path.join(root, fn), basedir).replace(os.sep, '/')
            if rel not in skip:
                out = os.path.join(dst, os.path.relpath(root, src), fn)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                shutil.copy2(os.path.join(root, fn), out)
    log(f'sources: {len(skip)} first-commit files not compiled yet')


def write_manifest(src, dst, package, lib_xmls=()):
    text = open(src, encoding='utf-8').read()
    start = re.search(r'<manifest\b[^>]*>', text)
    if 'package=' not in start.group(0):
        text = text[:start.start()] + f'<manifest package="{package}"' + text[start.start() + 9:]
    if '<uses-sdk' not in text:
        text = re.sub(r'(<manifest\b[^>]*>)',
                      rf'\1\n    <uses-sdk android:minSdkVersion="{MIN_SDK}" android:targetSdkVersion="{TARGET_SDK}"/>',
                      text, count=1)
    if lib_xmls:
        text = merge_library_manifests(text, lib_xmls, package)
    with open(dst, 'w', encoding='utf-8') as f:
        f.write(text)


# ---------------------------------------------------------------- R classes

def parse_rtxt(path):
    """R.txt lines: 'int type name 0x7f..' or 'int[] styleable name { 0x.., .. }'."""
    entries = []
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            entries.append(tuple(parts))
    return entries


def write_library_r(package, lib_rtxts, values, gen_dir):
    """R for a library package: the symbols of its R.txt file(s), with the app's ids, non-final."""
    types, seen = {}, set()
    for lib_rtxt in lib_rtxts:
        for jtype, rtype, name, _ in parse_rtxt(lib_rtxt):
            key = (rtype, name)
            if key in values and key not in seen:
                seen.add(key)
                types.setdefault(rtype, []).append((jtype, name, values[key]))
    out_dir = os.path.join(gen_dir, *package.split('.'))
    os.makedirs(out_dir, exist_ok=True)
    lines = [f'package {package};', '', 'public final class R {', '  private R() {}']
    for rtype in sorted(types):
        lines.append(f'  public static final class {rtype} {{')
        lines.append(f'    private {rtype}() {{}}')
        for jtype, name, value in types[rtype]:
            if jtype == 'int[]':
                lines.append(f'    public static int[] {name} = {value};')
            else:
                lines.append(f'    public static int {name} = {value};')
        lines.append('  }')
    lines.append('}')
    with open(os.path.join(out_dir, 'R.java'), 'w') as f:
        f.write('\n'.join(lines) + '\n')


# ---------------------------------------------------------------- main

def main():
    global MIN_SDK, TARGET_SDK
    basedir, build, package, main_list, test_list, android_all = sys.argv[1:7]
    if len(sys.argv) > 8:
        MIN_SDK, TARGET_SDK = sys.argv[7], sys.argv[8]
    t0 = time.time()
    mirror_sources(basedir, build)
    ensure_aapt()
    state = os.path.join(build, 'android')
    os.makedirs(state, exist_ok=True)

    main_aars = order_aars(read_list(main_list))
    main_set = set(main_aars)
    test_aars = order_aars([a for a in read_list(test_list) if a not in main_set])
    n1 = extract_classes(main_aars, os.path.join(build, 'classes'), state, 'main')
    n2 = extract_classes(test_aars, os.path.join(build, 'test-classes'), state, 'test')
    log(f'{len(main_aars)} main AARs, {len(test_aars)} test-only AARs; '
        f'{n1 + n2} class path entries written ({time.time() - t0:.1f}s)')

    # library res, manifests, R.txt, assets
    lib_dir = os.path.join(state, 'aar')
    shutil.rmtree(lib_dir, ignore_errors=True)
    libs = []  # (name, package, res_dir or None, rtxt or None)
    assets_dirs = []
    lib_manifests = []
    for aar in main_aars + test_aars:
        name = aar_name(aar)
        d = os.path.join(lib_dir, name)
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            pkg = manifest_package(z.read('AndroidManifest.xml')) if 'AndroidManifest.xml' in names else None
            if pkg and aar in main_set:
                lib_manifests.append(z.read('AndroidManifest.xml').decode('utf-8'))
            members = [n for n in names if n.startswith(('res/', 'assets/')) and not n.endswith('/')]
            if 'R.txt' in names:
                members.append('R.txt')
            z.extractall(os.path.join(d, 'raw'), members)
        raw = os.path.join(d, 'raw')
        res = os.path.join(raw, 'res')
        rtxt = os.path.join(raw, 'R.txt')
        libs.append((name, pkg, res if os.path.isdir(res) and os.listdir(res) else None,
                     rtxt if os.path.exists(rtxt) and os.path.getsize(rtxt) else None))
        if os.path.isdir(os.path.join(raw, 'assets')):
            assets_dirs.append(os.path.join(raw, 'assets'))

    src_res = os.path.join(basedir, 'src', 'main', 'res')
    patcher = Patcher(collect_macros([r for _, _, r, _ in libs if r] +
                                     ([src_res] if os.path.isdir(src_res) else [])))
    extra = framework_extra(android_all, state)
    res_dirs = []
    for name, pkg, res, _ in libs:
        if res:
            out = os.path.join(lib_dir, name, 'res')
            copy_res(res, out, patcher)
            res_dirs.append(out)

    app_res = os.path.join(state, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    if os.path.isdir(src_res):
        copy_app_res(src_res, app_res, patcher)
        res_dirs.insert(0, app_res)

    # merged assets: the app's win over the libraries'
    assets = os.path.join(state, 'assets')
    shutil.rmtree(assets, ignore_errors=True)
    os.makedirs(assets)
    for a in reversed([os.path.join(basedir, 'src', 'main', 'assets')] + assets_dirs):
        if os.path.isdir(a):
            shutil.copytree(a, assets, dirs_exist_ok=True)

    manifest = os.path.join(state, 'AndroidManifest.xml')
    write_manifest(os.path.join(basedir, 'src', 'main', 'AndroidManifest.xml'), manifest, package,
                   lib_manifests)

    gen = os.path.join(build, 'generated-sources', 'android')
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(state, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '--auto-add-overlay', '--no-version-vectors',
           '--min-sdk-version', MIN_SDK, '--target-sdk-version', TARGET_SDK,
           '-M', manifest, '-I', FRAMEWORK, '-I', extra, '-F', apk, '-A', assets,
           '-m', '-J', gen, '--output-text-symbols', state]
    for r in res_dirs:
        cmd += ['-S', r]
    t1 = time.time()
    p = subprocess.run(cmd, capture_output=True, text=True)
    if p.returncode != 0:
        sys.stderr.write(p.stdout + p.stderr)
        raise SystemExit(f'aapt failed (exit {p.returncode})')
    log(f'aapt: {len(res_dirs)} res dirs -> {apk} ({time.time() - t1:.1f}s)')

    # library R classes from the app's R.txt
    values = {(rtype, name): value for _, rtype, name, value in parse_rtxt(os.path.join(state, 'R.txt'))}
    by_package = {}
    for name, pkg, _, rtxt in libs:
        if rtxt and pkg and pkg != package:
            by_package.setdefault(pkg, []).append(rtxt)
    for pkg, rtxts in by_package.items():
        write_library_r(pkg, rtxts, values, gen)
    log(f'R classes: {package} (aapt, final ids) + {len(by_package)} library packages (from R.txt)')

    # Data binding: DataBindingUtil instantiates androidx.databinding.DataBinderMapperImpl and the
    # runtime's signatures use androidx.databinding.DataBindingComponent; the data binding compiler
    # would generate both in the app. Here: an empty component and a mapper that delegates to the
    # app's own (hand-written) <package>.DataBinderMapperImpl.
    if any(aar_name(a).startswith('databinding-runtime-') for a in main_aars):
        d = os.path.join(gen, 'androidx', 'databinding')
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'DataBindingComponent.java'), 'w') as f:
            f.write('package androidx.databinding;\n\npublic interface DataBindingComponent {\n}\n')
        app_mapper = os.path.join(basedir, 'src', 'main', 'java', *package.split('.'),
                                  'DataBinderMapperImpl.java')
        add = f'    addMapper(new {package}.DataBinderMapperImpl());\n' if os.path.exists(app_mapper) else ''
        with open(os.path.join(d, 'DataBinderMapperImpl.java'), 'w') as f:
            f.write('package androidx.databinding;\n\n'
                    'public class DataBinderMapperImpl extends MergedDataBinderMapper {\n'
                    '  DataBinderMapperImpl() {\n' + add + '  }\n}\n')

    # Robolectric's build-system API

    cfg_dir = os.path.join(build, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={manifest}\n'
                f'android_resource_apk={apk}\n'
                f'android_merged_assets={assets}\n'
                f'android_custom_package={package}\n')
    # Robolectric takes the SDK jar Maven already resolved instead of downloading it again
    m = re.search(r'/org/robolectric/android-all/([^/]+)/', android_all.replace(os.sep, '/'))
    if m:
        with open(os.path.join(build, 'test-classes', 'robolectric-deps.properties'), 'w') as f:
            f.write(f'org.robolectric\\:android-all\\:{m.group(1)}={android_all}\n')
    log(f'done in {time.time() - t0:.1f}s')


if __name__ == '__main__':
    main()
