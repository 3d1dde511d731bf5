#!/usr/bin/env python3
"""Android build step for Maven: unpacks the AARs, runs Debian's aapt over the app's and the
libraries' resources, and writes the R classes and Robolectric's test config.

Usage: android_res.py <maven target dir>   (target/aars.txt lists the AARs, from dependency:build-classpath)
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
APP_R_PACKAGES = ['com.braranor.wallpaper', 'com.braranor.locklib']

target = os.path.abspath(sys.argv[1])
base = os.path.dirname(target)
classes = os.path.join(target, 'classes')
gen = os.path.join(target, 'generated-sources', 'r')
unpacked = os.path.join(target, 'aar')


def unpack(aar):
    dest = os.path.join(unpacked, os.path.basename(aar)[:-4])
    if not os.path.isdir(dest):
        with zipfile.ZipFile(aar) as z:
            z.extractall(dest)
        fix_res(os.path.join(dest, 'res'))
    libs = os.path.join(dest, 'libs')
    jars = [os.path.join(libs, j) for j in sorted(os.listdir(libs))] if os.path.isdir(libs) else []
    for jar in [os.path.join(dest, 'classes.jar')] + jars:
        if os.path.isfile(jar):
            with zipfile.ZipFile(jar) as z:
                z.extractall(classes, [n for n in z.namelist() if not n.startswith('META-INF/')])
    return dest


def fix_res(res):
    """The three changes aapt v1 needs in library resources."""
    if not os.path.isdir(res):
        return
    for folder in os.listdir(res):
        for name in os.listdir(os.path.join(res, folder)):
            path = os.path.join(res, folder, name)
            if not name.endswith('.xml'):
                continue
            with open(path, encoding='utf-8') as f:
                text = f.read()
            if folder.startswith('values'):
                fixed = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                fixed = re.sub(r'<attr format="[^"]*" (name="android:)', r'<attr \1', fixed)
                fixed = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', fixed)
            else:
                fixed = text.replace('"@id/', '"@+id/')
            if fixed != text:
                with open(path, 'w', encoding='utf-8') as f:
                    f.write(fixed)


def read_symbols(path):
    """R.txt rows: (kind, type, name) -> value text."""
    rows = {}
    with open(path, encoding='utf-8') as f:
        for line in f:
            parts = line.strip().split(' ', 3)
            if len(parts) == 4:
                rows[(parts[0], parts[1], parts[2])] = parts[3]
    return rows


def write_library_r(package, wanted, values):
    types = {}
    for kind, rtype, name in wanted:
        value = values.get((kind, rtype, name))
        if value is not None:
            types.setdefault(rtype, []).append((kind, name, value))
    lines = ['package %s;' % package, '', 'public final class R {']
    for rtype in sorted(types):
        lines.append('  public static final class %s {' % rtype)
        for kind, name, value in sorted(types[rtype], key=lambda r: r[1]):
            if kind == 'int[]':
                value = 'new int[] ' + value
            lines.append('    public static final %s %s = %s;' % (kind, name, value))
        lines.append('  }')
    lines.append('}')
    out = os.path.join(gen, *package.split('.'), 'R.java')
    os.makedirs(os.path.dirname(out), exist_ok=True)
    with open(out, 'w', encoding='utf-8') as f:
        f.write('\n'.join(lines) + '\n')


def main():
    with open(os.path.join(target, 'aars.txt')) as f:
        aars = [p for p in f.read().strip().split(os.pathsep) if p]
    os.makedirs(classes, exist_ok=True)
    libraries = [unpack(aar) for aar in aars]
    res_dirs = [os.path.join(base, 'src', 'main', 'res')] + [
        os.path.join(lib, 'res') for lib in libraries if os.path.isdir(os.path.join(lib, 'res'))]
    symbols = os.path.join(target, 'aapt')
    os.makedirs(symbols, exist_ok=True)
    os.makedirs(gen, exist_ok=True)
    command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
               '-M', os.path.join(base, 'src', 'main', 'AndroidManifest.xml'),
               '-I', FRAMEWORK, '-J', gen, '--output-text-symbols', symbols,
               '--custom-package', APP_R_PACKAGES[0],
               '--extra-packages', ':'.join(APP_R_PACKAGES[1:]),
               '-F', os.path.join(target, 'resources.ap_')]
    for res in res_dirs:
        command += ['-S', res]
    subprocess.run(command, check=True)
    values = read_symbols(os.path.join(symbols, 'R.txt'))

    # One R per library package, holding only that library's symbols.
    by_package = {}
    for lib in libraries:
        r_txt = os.path.join(lib, 'R.txt')
        manifest = os.path.join(lib, 'AndroidManifest.xml')
        if not os.path.isfile(r_txt) or os.path.getsize(r_txt) == 0:
            continue
        with open(manifest, encoding='utf-8') as f:
            package = re.search(r'package="([^"]+)"', f.read()).group(1)
        by_package.setdefault(package, set()).update(read_symbols(r_txt))
    for package, wanted in by_package.items():
        if package not in APP_R_PACKAGES:
            write_library_r(package, wanted, values)

    # Robolectric reads the app's manifest, resources and package from this file.
    config = os.path.join(target, 'test-classes', 'com', 'android', 'tools')
    os.makedirs(config, exist_ok=True)
    assets = os.path.join(target, 'assets')
    os.makedirs(assets, exist_ok=True)
    with open(os.path.join(config, 'test_config.properties'), 'w') as f:
        f.write('android_merged_manifest=%s\n' % os.path.join(base, 'src', 'main', 'AndroidManifest.xml'))
        f.write('android_resource_apk=%s\n' % os.path.join(target, 'resources.ap_'))
        f.write('android_merged_assets=%s\n' % assets)
        f.write('android_custom_package=%s\n' % APP_R_PACKAGES[0])


if __name__ == '__main__':
    main()
