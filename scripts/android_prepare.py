#!/usr/bin/env python3
"""Build step for Maven (generate-sources): unpacks the AARs' code, links the resources with Debian's aapt
and writes R.java and Robolectric's test_config.properties. Skipped when its inputs are unchanged."""
import hashlib, os, re, shutil, subprocess, sys, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
T = os.path.join(ROOT, 'target')
AARS_MAIN, AARS_TEST = os.path.join(T, 'aars', 'main'), os.path.join(T, 'aars', 'test')
CLASSES, TEST_CLASSES = os.path.join(T, 'classes'), os.path.join(T, 'test-classes')
GEN = os.path.join(T, 'generated-sources', 'r')
WORK = os.path.join(T, 'android-res')
APK = os.path.join(T, 'naillibrary.ap_')
MANIFEST = os.path.join(ROOT, 'src', 'main', 'AndroidManifest.xml')
APP_RES = os.path.join(ROOT, 'src', 'main', 'res')
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_PACKAGE = 'com.ralvolio.naillibrary'


def listing(folder):
    if not os.path.isdir(folder):
        return []
    return sorted(f for f in os.listdir(folder) if f.endswith('.aar'))


def stamp():
    h = hashlib.sha1()
    for d in (AARS_MAIN, AARS_TEST):
        for f in listing(d):
            h.update(f.encode())
    for base, _, files in sorted(os.walk(APP_RES)):
        for f in sorted(files):
            p = os.path.join(base, f)
            h.update(p.encode())
            h.update(open(p, 'rb').read())
    h.update(open(MANIFEST, 'rb').read())
    h.update(open(os.path.abspath(__file__), 'rb').read())
    return h.hexdigest()


def unpack_code(aar, dest):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == 'classes.jar' or (name.startswith('libs/') and name.endswith('.jar')):
                with z.open(name) as inner, zipfile.ZipFile(inner) as jar:
                    for entry in jar.namelist():
                        if entry.endswith('/') or (entry.startswith('META-INF/') and not entry.endswith('.kotlin_module')):
                            continue
                        target = os.path.join(dest, entry)
                        os.makedirs(os.path.dirname(target), exist_ok=True)
                        with open(target, 'wb') as out:
                            out.write(jar.read(entry))


def rewrite_xml(text):
    text = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    text = re.sub(r'<attr\s+format="[^"]*"\s+(name="android:[^"]+")', r'<attr \1', text)
    text = text.replace('"@id/', '"@+id/')
    text = text.replace('<attr name="android:lStar"/>', '<attr name="android_lStar" format="float"/>')
    text = text.replace('android:lStar=', 'app:android_lStar=')
    if 'app:android_lStar=' in text and 'xmlns:app=' not in text:
        text = re.sub(r'(<[A-Za-z][^\s>]*)', r'\1 xmlns:app="http://schemas.android.com/apk/res-auto"', text, count=1)
    return text


def too_new(folder):
    m = re.search(r'-v(\d+)', folder)
    return m is not None and int(m.group(1)) >= 31


def unpack_res(aar, dest):
    package = None
    with zipfile.ZipFile(aar) as z:
        names = z.namelist()
        if 'AndroidManifest.xml' in names:
            m = re.search(r'package="([^"]+)"', z.read('AndroidManifest.xml').decode('utf-8', 'replace'))
            package = m.group(1) if m else None
        res = [n for n in names if n.startswith('res/') and not n.endswith('/')]
        if not res:
            return None, package
        for n in res:
            parts = n.split('/')
            if len(parts) < 3 or too_new(parts[1]):
                continue
            target = os.path.join(dest, *parts)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            data = z.read(n)
            if n.endswith('.xml'):
                data = rewrite_xml(data.decode('utf-8')).encode('utf-8')
            with open(target, 'wb') as out:
                out.write(data)
    res_dir = os.path.join(dest, 'res')
    return (res_dir if os.path.isdir(res_dir) else None), package


def copy_app_res(dest):
    """Copies the app's res; aapt has no navigation type, so graphs go to xml/ and @navigation/ to @xml/."""
    shutil.rmtree(dest, ignore_errors=True)
    graphs = []
    for base, _, files in os.walk(APP_RES):
        rel = os.path.relpath(base, APP_RES)
        for f in files:
            folder = rel.replace('navigation', 'xml', 1) if rel.startswith('navigation') else rel
            if rel.startswith('navigation'):
                graphs.append(os.path.splitext(f)[0])
            target = os.path.join(dest, folder, f)
            os.makedirs(os.path.dirname(target), exist_ok=True)
            src = os.path.join(base, f)
            if f.endswith('.xml'):
                with open(src, encoding='utf-8') as i, open(target, 'w', encoding='utf-8') as o:
                    o.write(i.read().replace('@navigation/', '@xml/'))
            else:
                shutil.copyfile(src, target)
    return graphs


def add_navigation_class(graphs):
    path = os.path.join(GEN, *APP_PACKAGE.split('.'), 'R.java')
    text = open(path, encoding='utf-8').read()
    fields = []
    for g in graphs:
        m = re.search(r'public static final int %s=(0x[0-9a-f]+);' % re.escape(g),
                      text[text.index('public static final class xml'):])
        fields.append('        public static final int %s=%s;' % (g, m.group(1)))
    cls = '    public static final class navigation {\n%s\n    }\n' % '\n'.join(fields)
    text = text[:text.rindex('}')] + cls + '}\n'
    open(path, 'w', encoding='utf-8').write(text)


def main():
    stamp_file = os.path.join(T, 'android.stamp')
    current = stamp()
    if os.path.exists(stamp_file) and open(stamp_file).read() == current and os.path.exists(APK):
        return
    shutil.rmtree(WORK, ignore_errors=True)
    shutil.rmtree(GEN, ignore_errors=True)
    os.makedirs(GEN)
    res_dirs, packages = [], []
    main_aars = listing(AARS_MAIN)
    for f in main_aars:
        aar = os.path.join(AARS_MAIN, f)
        unpack_code(aar, CLASSES)
        res, package = unpack_res(aar, os.path.join(WORK, 'aar', f[:-4]))
        if res:
            res_dirs.append(res)
            if package and package not in packages and package != APP_PACKAGE:
                packages.append(package)
    for f in listing(AARS_TEST):
        if f not in main_aars:
            unpack_code(os.path.join(AARS_TEST, f), TEST_CLASSES)
    app_res = os.path.join(WORK, 'app')
    graphs = copy_app_res(app_res)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '-M', MANIFEST, '-S', app_res]
    for r in res_dirs:
        cmd += ['-S', r]
    cmd += ['-I', FRAMEWORK, '-J', GEN, '-F', APK]
    if packages:
        cmd += ['--extra-packages', ':'.join(packages)]
    result = subprocess.run(cmd, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit(result.returncode)
    if graphs:
        add_navigation_class(graphs)
    config = os.path.join(TEST_CLASSES, 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as out:
        out.write('android_resource_apk=%s\nandroid_merged_manifest=%s\n' % (APK, MANIFEST))
    open(stamp_file, 'w').write(current)


if __name__ == '__main__':
    main()
