#!/usr/bin/env python3
"""Maven's generate-sources step: puts the AARs' classes on the class path, runs aapt once over the app's and the
AARs' resources, writes the app R (with R.navigation) and one R per library package from that run, Robolectric's
test_config.properties, and the source tree that is compiled (src/main/java and stubs/, less build/excluded.txt)."""
import os, re, shutil, sys, zipfile, subprocess, glob

base = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
target = os.path.join(base, 'target')
gen = os.path.join(target, 'generated-sources', 'r')
classes = os.path.join(target, 'classes')
test_classes = os.path.join(target, 'test-classes')
framework = '/usr/share/android-framework-res/framework-res.apk'
ID_REF = re.compile(r'@\+?id/([A-Za-z0-9_.]+)')


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()


def write(path, text):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'w', encoding='utf-8') as f:
        f.write(text)


def write_bytes(path, data):
    os.makedirs(os.path.dirname(path), exist_ok=True)
    with open(path, 'wb') as f:
        f.write(data)


def unpack_classes(aar, into, unpacked=None):
    """The AAR's classes.jar and libs/*.jar, unpacked into a class folder (their names added to unpacked)."""
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                jar = os.path.join(target, 'tmp.jar')
                with open(jar, 'wb') as f:
                    f.write(z.read(name))
                with zipfile.ZipFile(jar) as j:
                    names = [n for n in j.namelist() if not n.startswith('META-INF/')]
                    j.extractall(into, names)
                    if unpacked is not None:
                        unpacked.update(os.path.normpath(os.path.join(into, n)) for n in names)
                    # Kotlin finds a library's top-level functions through its .kotlin_module
                    for n in j.namelist():
                        if n.startswith('META-INF/') and n.endswith('.kotlin_module'):
                            write_bytes(os.path.join(into, 'META-INF', os.path.basename(aar) + '-' + os.path.basename(n)), j.read(n))
                os.remove(jar)


def fix_values(text):
    """aapt v1 quirks: <id name=x/> as <item type=id>, no format= on android: attrs."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', text)
    return re.sub(r'<attr\b[^>]*name="android:[^>]*>', lambda m: re.sub(r'\s+format="[^"]*"', '', m.group(0)), text)


def unpack_res(aar, into):
    """The AAR's res/ (values fixed for aapt v1), its package and its R.txt."""
    package, rtxt = None, ''
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name.startswith('res/') and not name.endswith('/'):
                data = z.read(name)
                if re.match(r'res/values[^/]*/.*\.xml$', name):
                    data = fix_values(data.decode('utf-8')).encode('utf-8')
                out = os.path.join(into, name)
                os.makedirs(os.path.dirname(out), exist_ok=True)
                with open(out, 'wb') as f:
                    f.write(data)
            elif name == 'AndroidManifest.xml':
                package = re.search(r'package="([^"]+)"', z.read(name).decode('utf-8')).group(1)
            elif name == 'R.txt':
                rtxt = z.read(name).decode('utf-8')
    return package, rtxt


def copy_app_res(src, dst):
    """The app's res/; navigation graphs become xml resources (aapt v1 has no navigation type)."""
    navigation = []
    for root, _, files in os.walk(src):
        for file in files:
            rel = os.path.relpath(os.path.join(root, file), src)
            text = open(os.path.join(root, file), 'rb').read()
            if rel.startswith('navigation'):
                navigation.append(os.path.splitext(file)[0])
                rel = 'xml' + rel[len('navigation'):]
            if file.endswith('.xml'):
                text = text.decode('utf-8').replace('@navigation/', '@xml/').encode('utf-8')
            out = os.path.join(dst, rel)
            os.makedirs(os.path.dirname(out), exist_ok=True)
            with open(out, 'wb') as f:
                f.write(text)
    return navigation


def declare_ids(res_dirs, out):
    """Every id that a layout or public.xml names, declared in one values file."""
    ids = set()
    for res in res_dirs:
        for path in glob.glob(os.path.join(res, '*', '*.xml')):
            text = read(path)
            if os.path.basename(path) == 'public.xml':
                ids.update(re.findall(r'<public type="id" name="([^"]+)"', text))
            elif not os.path.basename(os.path.dirname(path)).startswith('values'):
                ids.update(ID_REF.findall(text))
    items = ''.join('  <item type="id" name="%s"/>\n' % i for i in sorted(ids))
    write(os.path.join(out, 'values', 'ids.xml'), '<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s</resources>\n' % items)


def library_r(package, rtxt, values):
    """One R per library package: its own symbols, the app's values, non-final."""
    groups = {}
    for line in rtxt.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4 and (parts[1], parts[2]) in values:
            groups.setdefault(parts[1], {})[parts[2]] = parts[0]
    body = []
    for kind in sorted(groups):
        fields = ''.join('    public static %s %s = %s;\n' % (t, n, values[(kind, n)]) for n, t in groups[kind].items())
        body.append('  public static final class %s {\n%s  }\n' % (kind, fields))
    write(os.path.join(gen, *package.split('.'), 'R.java'),
          'package %s;\n\npublic final class R {\n%s}\n' % (package, ''.join(body)))


def copy_sources():
    """src/main/java and stubs/ (less the stand-in server) into target/src, less build/excluded.txt."""
    excluded = [l.strip() for l in read(os.path.join(base, 'build', 'excluded.txt')).splitlines()
                if l.strip() and not l.startswith('#')]
    out = os.path.join(target, 'src')
    shutil.rmtree(out, ignore_errors=True)
    for top in ('src/main/java', 'stubs'):
        for root, _, files in os.walk(os.path.join(base, top)):
            for file in files:
                rel = os.path.relpath(os.path.join(root, file), base)
                if rel.startswith('stubs/server/') or any(rel == e or rel.startswith(e.rstrip('/') + '/') for e in excluded):
                    continue
                dst = os.path.join(out, os.path.relpath(rel, top))
                os.makedirs(os.path.dirname(dst), exist_ok=True)
                shutil.copy2(os.path.join(base, rel), dst)


def main():
    copy_sources()
    aar_res = os.path.join(target, 'aar-res')
    shutil.rmtree(aar_res, ignore_errors=True)
    libraries = {}
    unpacked = set()
    for aar in sorted(glob.glob(os.path.join(target, 'aars', 'main', '*.aar'))):
        name = os.path.splitext(os.path.basename(aar))[0]
        unpack_classes(aar, classes, unpacked)
        package, rtxt = unpack_res(aar, os.path.join(aar_res, name))
        libraries.setdefault(package, []).append((rtxt, os.path.join(aar_res, name, 'res')))
    # Classes left by an earlier compile go, so a file taken out of the build can't be found there.
    for root, _, files in os.walk(classes):
        for file in files:
            path = os.path.normpath(os.path.join(root, file))
            if file.endswith('.class') and path not in unpacked:
                os.remove(path)
    for aar in glob.glob(os.path.join(target, 'aars', 'test', '*.aar')):
        unpack_classes(aar, test_classes)

    app_res = os.path.join(target, 'app-res')
    shutil.rmtree(app_res, ignore_errors=True)
    navigation = copy_app_res(os.path.join(base, 'src', 'main', 'res'), app_res)
    res_dirs = [app_res] + [r for group in libraries.values() for _, r in group if os.path.isdir(r)]
    ids_res = os.path.join(target, 'ids-res')
    declare_ids(res_dirs, ids_res)

    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    symbols = os.path.join(target, 'r-txt')
    os.makedirs(symbols, exist_ok=True)
    apk = os.path.join(target, 'resources.ap_')
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml')]
    for r in res_dirs + [ids_res]:
        cmd += ['-S', r]
    cmd += ['-I', framework, '-F', apk, '-J', gen, '--output-text-symbols', symbols]
    subprocess.run(cmd, check=True)

    values = {}
    for line in read(os.path.join(symbols, 'R.txt')).splitlines():
        t, kind, name, value = line.split(' ', 3)
        values[(kind, name)] = value
    r_java = os.path.join(gen, 'com', 'sn', 'shop', 'R.java')
    nav = ''.join('    public static final int %s = %s;\n' % (n, values[('xml', n)]) for n in navigation)
    text = read(r_java).rstrip()
    write(r_java, text[:-1] + '  public static final class navigation {\n%s  }\n}\n' % nav)
    for package, group in libraries.items():
        if package and package != 'com.sn.shop':
            library_r(package, '\n'.join(rtxt for rtxt, _ in group), values)

    write(os.path.join(test_classes, 'com', 'android', 'tools', 'test_config.properties'),
          'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.sn.shop\n'
          % (os.path.join(base, 'src', 'main', 'AndroidManifest.xml'), apk))


if __name__ == '__main__':
    sys.exit(main())
