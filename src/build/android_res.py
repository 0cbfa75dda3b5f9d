#!/usr/bin/env python3
"""Android resource pipeline for a Maven build (called from the pom by exec-maven-plugin).

Steps:
  1. for every AAR under --aar-dir: read the package of its AndroidManifest.xml, stage its res/
     (rewriting what Debian's aapt2 2.19 cannot compile: android:lStar declarations, <macro>s),
     and `aapt2 compile --dir` it into one .zip of flat files;
  2. `aapt2 compile --dir src/main/res`;
  3. `aapt2 link` everything (AARs first, app last: later -R overrides earlier) against
     framework-res.apk with the app manifest -> resources.ap_, R.java of the app package and
     R.txt of all symbols;
  4. write one R.java per AAR package, holding the symbols that the AAR's own R.txt lists,
     with the ids of the final table (what the Android Gradle plugin does for libraries);
  5. write com/android/tools/test_config.properties, the file Robolectric reads to find
     the resource APK, the manifest and the package of R.
"""
import argparse
import os
import re
import shutil
import subprocess
import sys
import zipfile
from xml.etree import ElementTree as ET

ANDROID_NS = '{http://schemas.android.com/apk/res/android}'


def log(msg):
    print('[android-res] ' + msg, flush=True)


def run(cmd):
    proc = subprocess.run(cmd, stdout=subprocess.PIPE, stderr=subprocess.STDOUT, text=True)
    if proc.returncode != 0:
        sys.stderr.write(proc.stdout)
        sys.exit('[android-res] failed (%d): %s' % (proc.returncode, ' '.join(cmd[:4]) + ' ...'))
    return proc.stdout


def find_aars(aar_dir):
    aars = []
    for root, _dirs, files in os.walk(aar_dir):
        for f in files:
            if f.endswith('.aar'):
                aars.append(os.path.join(root, f))
    return sorted(aars)


MACRO_RE = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>\s*', re.S)


def fix_values(text, macros):
    """Rewrites for aapt2 2.19 (platform 29 era)."""
    # 1. core >= 1.9 declares <attr name="android:lStar"/> (API 31): aapt2 against API 29 has no
    #    such framework attr. Turn it into a local attr; styleable index names stay the same
    #    (ColorStateListItem_android_lStar), the value is simply never read from framework ids.
    text = text.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
    text = re.sub(r'<item name="android:lStar">[^<]*</item>\s*', '', text)
    # 2. material >= 1.6 uses <macro> (aapt2 >= 7.x feature): collect them and drop the declarations;
    #    references (@macro/x) are inlined by inline_macros().
    for m in MACRO_RE.finditer(text):
        macros[m.group(1)] = m.group(2).strip()
    return MACRO_RE.sub('', text)


def inline_macros(text, macros):
    for _ in range(5):  # macros may refer to macros
        new = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), text)
        if new == text:
            break
        text = new
    return text


API_RE = re.compile(r'-v(\d+)(?:-|$)')


def too_new(path, max_api):
    """res/values-v31/x.xml -> True when max_api < 31: such folders refer to framework
    resources (android:color/system_neutral1_500, ...) that the -I framework does not have."""
    parts = path.split('/')
    m = API_RE.search(parts[1]) if len(parts) > 2 else None
    return bool(m) and int(m.group(1)) > max_api


def stage_res(aar, dest, max_api, skipped):
    """Extract res/ of the AAR into dest, applying the rewrites. Returns True when there is any res."""
    macros = {}
    files = {}
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n.startswith('res/') and not n.endswith('/'):
                if too_new(n, max_api):
                    skipped.add(os.path.basename(aar)[:-4] + ':' + n.split('/')[1])
                    continue
                files[n] = z.read(n)
    if not files:
        return False
    texts = {}
    for n, data in files.items():
        if n.endswith('.xml'):
            t = data.decode('utf-8')
            if '/values' in n:
                t = fix_values(t, macros)
            texts[n] = t
    for n, data in files.items():
        out = os.path.join(dest, n)
        os.makedirs(os.path.dirname(out), exist_ok=True)
        if n in texts:
            t = inline_macros(texts[n], macros) if macros else texts[n]
            with open(out, 'w', encoding='utf-8') as fh:
                fh.write(t)
        else:
            with open(out, 'wb') as fh:
                fh.write(data)
    return True


def aar_manifest(aar):
    with zipfile.ZipFile(aar) as z:
        root = ET.fromstring(z.read('AndroidManifest.xml'))
        rtxt = z.read('R.txt').decode('utf-8') if 'R.txt' in z.namelist() else ''
    return root.get('package'), rtxt


def parse_rtxt(text):
    """R.txt lines: 'int attr foo 0x7f040001' or 'int[] styleable Bar { 0x.., 0x.. }'.
    Returns {(type, name): (javatype, value)} keeping order."""
    out = {}
    for line in text.splitlines():
        line = line.strip()
        if not line:
            continue
        parts = line.split(' ', 3)
        if len(parts) < 4:
            continue
        jtype, rtype, name, value = parts
        out[(rtype, name)] = (jtype, value)
    return out


def write_r_java(gen_dir, package, symbols, wanted):
    by_type = {}
    for (rtype, name) in wanted:
        if (rtype, name) in symbols:
            by_type.setdefault(rtype, []).append((name,) + symbols[(rtype, name)])
    if not by_type:
        return 0
    path = os.path.join(gen_dir, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(path), exist_ok=True)
    n = 0
    with open(path, 'w', encoding='utf-8') as fh:
        fh.write('/* Generated by src/build/android_res.py from the linked resource table. */\n')
        fh.write('package %s;\n\npublic final class R {\n' % package)
        for rtype in sorted(by_type):
            fh.write('  public static final class %s {\n' % rtype)
            for name, jtype, value in by_type[rtype]:
                if jtype == 'int[]':
                    fh.write('    public static final int[] %s = %s;\n' % (name, value))
                else:
                    fh.write('    public static final int %s = %s;\n' % (name, value))
                n += 1
            fh.write('  }\n')
        fh.write('}\n')
    return n


def write_stable_ids(r_java, package, out):
    # 'package:type/name = 0x7f...' for each int field of each inner class of the committed R
    kind = None
    with open(out, 'w', encoding='utf-8') as fh:
        for line in open(r_java, encoding='utf-8'):
            m = re.match(r'\s*public static final class (\w+)', line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r'\s*public static int (\w+) = (\d+);', line)
            if m and kind != 'styleable':
                # R turns the dots of style names (and of the Crashlytics plugin's strings) into '_';
                # the table keeps the dots
                name = m.group(1).replace('_', '.') if kind == 'style' else m.group(1)
                if name.startswith('com_google_firebase_crashlytics_'):
                    name = 'com.google.firebase.crashlytics.' + name[len('com_google_firebase_crashlytics_'):]
                fh.write('%s:%s/%s = 0x%08x\n' % (package, kind, name, int(m.group(2))))


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--aar-dir', required=True)
    ap.add_argument('--manifest', required=True)
    ap.add_argument('--res', required=True)
    ap.add_argument('--assets', default=None)
    ap.add_argument('--work', required=True, help='scratch folder, e.g. target/android')
    ap.add_argument('--gen', required=True, help='folder for generated R.java')
    ap.add_argument('--test-config', required=True, help='folder to receive com/android/tools/test_config.properties')
    ap.add_argument('--framework', default='/usr/share/android-framework-res/framework-res.apk')
    ap.add_argument('--framework-api', type=int, default=29, help='API level of --framework; res folders -vN with N above it are left out')
    ap.add_argument('--aapt2', default='aapt2')
    ap.add_argument('--stable-ids-from', default=None, help='a committed R.java whose ids are kept')
    a = ap.parse_args()

    work = os.path.abspath(a.work)
    shutil.rmtree(work, ignore_errors=True)
    shutil.rmtree(a.gen, ignore_errors=True)
    os.makedirs(os.path.join(work, 'compiled'))
    os.makedirs(a.gen)

    skipped = set()
    libs = []  # (name, package, rtxt)
    compiled = []
    for aar in find_aars(a.aar_dir):
        name = os.path.basename(aar)[:-4]
        package, rtxt = aar_manifest(aar)
        staged = os.path.join(work, 'staged', name)
        has_res = stage_res(aar, staged, a.framework_api, skipped)
        libs.append((name, package, rtxt))
        if has_res:
            out = os.path.join(work, 'compiled', name + '.zip')
            run([a.aapt2, 'compile', '--dir', os.path.join(staged, 'res'), '-o', out])
            compiled.append(out)
    log('%d AARs, %d with resources' % (len(libs), len(compiled)))
    if skipped:
        log('left out (newer than API %d): %s' % (a.framework_api, ', '.join(sorted(skipped))))

    app_zip = os.path.join(work, 'compiled', 'app.zip')
    run([a.aapt2, 'compile', '--dir', a.res, '-o', app_zip])

    apk = os.path.join(work, 'resources.ap_')
    rtxt_path = os.path.join(work, 'R.txt')
    cmd = [a.aapt2, 'link', '-I', a.framework, '--manifest', a.manifest, '--auto-add-overlay',
           '--java', a.gen, '--output-text-symbols', rtxt_path, '-o', apk]
    if a.stable_ids_from:
        stable_ids = os.path.join(work, 'stable-ids.txt')
        write_stable_ids(a.stable_ids_from, ET.parse(a.manifest).getroot().get('package'), stable_ids)
        cmd += ['--stable-ids', stable_ids]
    if a.assets and os.path.isdir(a.assets):
        cmd += ['-A', a.assets]
    for z in compiled:
        cmd += ['-R', z]
    cmd += ['-R', app_zip]
    run(cmd)

    symbols = parse_rtxt(open(rtxt_path, encoding='utf-8').read())
    app_package = ET.parse(a.manifest).getroot().get('package')
    done = {app_package}
    total = 0
    missing_out = open(os.path.join(work, 'missing-symbols.txt'), 'w', encoding='utf-8')
    for name, package, rtxt in libs:
        if not package or package in done or not rtxt.strip():
            continue
        done.add(package)
        wanted = list(parse_rtxt(rtxt).keys())
        missing = [k for k in wanted if k not in symbols]
        if missing:
            # symbols of res folders left out (-v31) or of other versions of its dependencies:
            # no field is generated, so code that touches one fails with NoSuchFieldError
            log('warning: %s lists %d symbols not in the table, e.g. %s (all in %s)' % (
                name, len(missing), ', '.join('%s/%s' % k for k in missing[:3]), missing_out.name))
            for k in missing:
                missing_out.write('%s %s %s/%s\n' % (name, package, k[0], k[1]))
        total += write_r_java(a.gen, package, symbols, wanted)
    missing_out.close()
    log('R for %s + %d library packages (%d fields)' % (app_package, len(done) - 1, total))

    cfg_dir = os.path.join(a.test_config, 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    props = {
        'android_resource_apk': apk,
        'android_merged_manifest': os.path.abspath(a.manifest),
        'android_custom_package': app_package,
    }
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w', encoding='utf-8') as fh:
        for k, v in props.items():
            fh.write('%s=%s\n' % (k, v.replace('\\', '/')))
    log('wrote %s' % os.path.join(cfg_dir, 'test_config.properties'))


if __name__ == '__main__':
    main()
