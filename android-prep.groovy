// android-prep.groovy -- run by gmavenplus-plugin (goal "execute") in generate-sources.
// 1. unpacks every resolved dependency of type "aar" into target/aars/<g>_<a>_<v>/
// 2. swaps the .aar file of the Maven artifact for its classes.jar (and marks it "on classpath"),
//    so kotlinc, javac and surefire all see the library classes
// 3. runs Debian's aapt once over app res + all AAR res (app first = highest priority),
//    generating R.java for the app package and (identical) R.java for all extra packages
//    (AAR packages + android.extraPackages) and a resource apk for Robolectric
// 4. writes com/android/tools/test_config.properties for Robolectric into target/test-classes
import java.util.zip.ZipFile
import groovy.xml.XmlSlurper
import java.util.jar.*
import org.objectweb.asm.*
import org.objectweb.asm.commons.*

def p = project.properties
def basedir = project.basedir
def target = new File(project.build.directory)
def aapt = p['android.aapt'] ?: 'aapt'
def frameworkRes = p['android.frameworkRes'] ?: '/usr/share/android-framework-res/framework-res.apk'
def manifest = new File(basedir, p['android.manifest'] ?: 'src/main/AndroidManifest.xml')
def appRes = new File(basedir, p['android.res'] ?: 'src/main/res')
def stubRes = new File(basedir, p['android.stubRes'] ?: 'stubs/res')
def appAssets = new File(basedir, p['android.assets'] ?: 'src/main/assets')
def extraPkgs = (p['android.extraPackages'] ?: '').split(/[:,\s]+/).findAll { it }
def rDir = new File(target, 'generated-sources/r')
def aarRoot = new File(target, 'aars')
def resApk = new File(target, 'resources.ap_')

def jarHandler = session.container.lookup('org.apache.maven.artifact.handler.ArtifactHandler', 'jar')

def unzip = { File zip, File dest ->
    new ZipFile(zip).withCloseable { zf ->
        zf.entries().each { e ->
            def out = new File(dest, e.name)
            if (!out.canonicalPath.startsWith(dest.canonicalPath)) return
            if (e.directory) { out.mkdirs() } else {
                out.parentFile.mkdirs()
                out.withOutputStream { os -> zf.getInputStream(e).withCloseable { os << it } }
            }
        }
    }
}

// aapt (v1, Android 10) cannot read some things newer AAR resources contain: fix them up in place
def fixRes = { File res ->
    res.eachFileRecurse(groovy.io.FileType.FILES) { f ->
        if (!f.name.endsWith('.xml')) return
        def t = f.getText('UTF-8')
        def t2
        if (f.parentFile.name.startsWith('values')) {
            // <id name="x"/> shorthand -> <item type="id" name="x"/>
            t2 = t.replaceAll(/<id\s+name="([^"]+)"\s*\/>/, '<item type="id" name="$1"/>')
                  .replaceAll(/<id\s+name="([^"]+)"\s*>\s*<\/id>/, '<item type="id" name="$1"/>')
            // format="..." on an android: attr inside declare-styleable ("already defined")
                  .replaceAll(/<attr\s+format="[^"]*"\s+name="(android:[^"]+)"/, '<attr name="$1"')
                  .replaceAll(/<attr\s+name="(android:[^"]+)"\s+format="[^"]*"/, '<attr name="$1"')
        } else {
            // forward references to ids declared later in the same file
            t2 = t.replaceAll(/="@id\//, '="@+id/')
            // support-library views named in layouts (jetified AARs)
                  .replace('android.support.v7.widget.Toolbar', 'androidx.appcompat.widget.Toolbar')
        }
        if (t2 != t) f.write(t2, 'UTF-8')
    }
}

def fixVersion = 'fix-3'   // bump when fixRes changes, to re-unpack

// ---- mini "jetifier": rewrite old support-library references to AndroidX in selected jars ----
def SUPPORT_MAP = [
    'android/support/annotation/'             : 'androidx/annotation/',
    'android/support/v4/app/ActivityCompat'   : 'androidx/core/app/ActivityCompat',
    'android/support/v4/app/ActivityOptionsCompat': 'androidx/core/app/ActivityOptionsCompat',
    'android/support/v4/app/Fragment'         : 'androidx/fragment/app/Fragment',
    'android/support/v4/app/FragmentActivity' : 'androidx/fragment/app/FragmentActivity',
    'android/support/v4/app/FragmentManager'  : 'androidx/fragment/app/FragmentManager',
    'android/support/v4/content/ContextCompat': 'androidx/core/content/ContextCompat',
    'android/support/v7/app/ActionBar'        : 'androidx/appcompat/app/ActionBar',
    'android/support/v7/app/AppCompatActivity': 'androidx/appcompat/app/AppCompatActivity',
    'android/support/v7/widget/Toolbar'       : 'androidx/appcompat/widget/Toolbar',
    'android/support/v4/view/NestedScrollingChild'       : 'androidx/core/view/NestedScrollingChild',
    'android/support/v4/view/NestedScrollingChildHelper' : 'androidx/core/view/NestedScrollingChildHelper',
    'android/support/v4/view/NestedScrollingParent'      : 'androidx/core/view/NestedScrollingParent',
    'android/support/v4/view/NestedScrollingParentHelper': 'androidx/core/view/NestedScrollingParentHelper',
    'android/support/v4/view/ScrollingView'   : 'androidx/core/view/ScrollingView',
    'android/support/v4/view/ViewCompat'      : 'androidx/core/view/ViewCompat',
    'android/support/v4/view/ViewPager'       : 'androidx/viewpager/widget/ViewPager',
    'android/support/v4/widget/NestedScrollView': 'androidx/core/widget/NestedScrollView',
    'android/support/v7/widget/RecyclerView'  : 'androidx/recyclerview/widget/RecyclerView',
    'android/support/design/widget/AppBarLayout': 'com/google/android/material/appbar/AppBarLayout',
    'android/support/design/widget/CoordinatorLayout': 'androidx/coordinatorlayout/widget/CoordinatorLayout',
]
def mapName = { String n ->
    if (n == null) return n
    def hit = SUPPORT_MAP.find { k, v -> k.endsWith('/') ? n.startsWith(k) : (n == k || n.startsWith(k + '$')) }
    hit ? hit.value + n.substring(hit.key.length()) : n
}
def remapper = new Remapper() {
    @Override String map(String internalName) { mapName(internalName) }
    @Override Object mapValue(Object v) {
        if (v instanceof String && v.startsWith('android.support.')) return mapName(v.replace('.', '/')).replace('/', '.')
        super.mapValue(v)
    }
}
def jetify = { File inJar, File outJar ->
    outJar.parentFile.mkdirs()
    new JarFile(inJar).withCloseable { jf ->
        new JarOutputStream(new FileOutputStream(outJar)).withCloseable { jos ->
            jf.entries().each { e ->
                byte[] bytes = jf.getInputStream(e).bytes
                if (e.name.endsWith('.class')) {
                    def cr = new ClassReader(bytes)
                    def cw = new ClassWriter(0)
                    cr.accept(new ClassRemapper(cw, remapper), 0)
                    bytes = cw.toByteArray()
                }
                jos.putNextEntry(new JarEntry(e.name)); jos.write(bytes); jos.closeEntry()
            }
        }
    }
}
def jetifyIds = (p['android.jetify'] ?: '').split(/[,\s]+/).findAll { it } as Set
project.artifacts.findAll { "${it.groupId}:${it.artifactId}".toString() in jetifyIds && it.type != 'aar' }.each { a ->
    def out = new File(target, "jetified/${a.artifactId}-${a.version}.jar")
    if (!out.exists() || out.lastModified() < a.file.lastModified()) jetify(a.file, out)
    log.info("jetified ${a} -> ${out}")
    a.file = out
}

def libResDirs = []
def libPkgs = new LinkedHashSet<String>()
def libAssets = []
project.artifacts.findAll { it.type == 'aar' }.each { a ->
    def dir = new File(aarRoot, "${a.groupId}_${a.artifactId}_${a.baseVersion}")
    def stamp = new File(dir, '.unpacked')
    if (!stamp.exists() || stamp.lastModified() < a.file.lastModified() || !stamp.text.endsWith(fixVersion)) {
        dir.deleteDir(); dir.mkdirs()
        unzip(a.file, dir)
        if (new File(dir, 'res').isDirectory()) fixRes(new File(dir, 'res'))
        stamp.text = a.file.path + '\n' + fixVersion
    }
    def classesJar = new File(dir, 'classes.jar')
    if (!classesJar.exists()) {          // resource-only AAR: give it an empty jar
        new java.util.jar.JarOutputStream(new FileOutputStream(classesJar)).close()
    }
    new File(dir, 'libs').listFiles()?.findAll { it.name.endsWith('.jar') }?.each {
        log.warn("AAR ${a} has libs/${it.name}: not put on the classpath by this script")
    }
    if ("${a.groupId}:${a.artifactId}".toString() in jetifyIds) {
        def j = new File(dir, 'classes-jetified.jar')
        if (!j.exists() || j.lastModified() < classesJar.lastModified()) jetify(classesJar, j)
        log.info("jetified ${a}")
        classesJar = j
    }
    a.file = classesJar
    a.artifactHandler = jarHandler
    if (a.scope == 'test') return        // test-only AARs: classes only, no resources
    def m = new File(dir, 'AndroidManifest.xml')
    if (m.exists()) {
        def pkg = new XmlSlurper().parse(m).@package.text()
        if (pkg) libPkgs << pkg
    }
    def res = new File(dir, 'res')
    if (res.isDirectory() && res.list().length > 0) libResDirs << res
    def assets = new File(dir, 'assets')
    if (assets.isDirectory()) libAssets << assets
}

def appPkg = new XmlSlurper().parse(manifest).@package.text()
def allExtra = (libPkgs + extraPkgs).findAll { it != appPkg }.unique()

rDir.mkdirs()
def cmd = [aapt, 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', manifest.path, '-I', frameworkRes, '-J', rDir.path, '-F', resApk.path,
           '--output-text-symbols', target.path]
if (appRes.isDirectory()) cmd += ['-S', appRes.path]
if (stubRes.isDirectory()) cmd += ['-S', stubRes.path]
libResDirs.each { cmd += ['-S', it.path] }
if (appAssets.isDirectory()) cmd += ['-A', appAssets.path]
if (allExtra) cmd += ['--extra-packages', allExtra.join(':')]
log.info("aapt: ${libResDirs.size()} library res dirs, ${allExtra.size()} extra R packages")
new File(target, 'aapt-command.txt').text = cmd.join(' \\\n  ') + '\n'
def proc = new ProcessBuilder(cmd).redirectErrorStream(true).start()
def out = proc.inputStream.text
def rc = proc.waitFor()
new File(target, 'aapt-output.txt').text = out
if (rc != 0) {
    log.error(out)
    throw new RuntimeException("aapt failed (exit ${rc}); see target/aapt-output.txt and target/aapt-command.txt")
}
project.addCompileSourceRoot(rDir.path)

// ---- sources: the first commit's tree minus the pom's android.notCompiled list, plus stubs/ ----
// The kept files are hard-linked (copied where links fail) into target/app-src, which replaces
// src/main/java as the compile source root, so that kotlinc and javac both skip the listed files.
def srcRoot = new File(basedir, p['android.sources'] ?: 'src/main/java')
def notCompiled = (p['android.notCompiled'] ?: '').split(/\s+/).findAll { it } as Set
def missing = notCompiled.findAll { !new File(srcRoot, it).exists() }
if (missing) throw new RuntimeException("android.notCompiled names files that do not exist: ${missing}")
def appSrc = new File(target, 'app-src')
appSrc.deleteDir()
srcRoot.eachFileRecurse(groovy.io.FileType.FILES) { f ->
    def rel = srcRoot.toPath().relativize(f.toPath()).toString().replace(File.separatorChar, (char) '/')
    if (rel in notCompiled) return
    def dest = new File(appSrc, rel)
    dest.parentFile.mkdirs()
    try { java.nio.file.Files.createLink(dest.toPath(), f.toPath()) }
    catch (Exception e) { java.nio.file.Files.copy(f.toPath(), dest.toPath()) }
}
project.compileSourceRoots.remove(srcRoot.absolutePath)
project.compileSourceRoots.remove(srcRoot.path)
project.addCompileSourceRoot(appSrc.path)
def stubSrc = new File(basedir, p['android.stubSources'] ?: 'stubs/java')
if (stubSrc.isDirectory()) project.addCompileSourceRoot(stubSrc.path)
log.info("sources: ${notCompiled.size()} first-commit files not compiled yet")

// Robolectric build-system integration (read by DefaultManifestFactory)
def tc = new File(target, 'test-classes/com/android/tools/test_config.properties')
tc.parentFile.mkdirs()
def props = new Properties()
props['android_merged_manifest'] = manifest.absolutePath
props['android_merged_resources'] = appRes.absolutePath
props['android_merged_assets'] = appAssets.absolutePath
props['android_resource_apk'] = resApk.absolutePath
props['android_custom_package'] = appPkg
tc.withOutputStream { props.store(it, 'generated by android-prep.groovy') }
log.info("wrote ${tc}")
