"""Makes javac run Room's processor again when the compiled Room classes (database, DAOs, entities)
changed since the last build: kotlinc rewrites them on every build, javac's own staleness check
only looks at Java sources, so this compares their content with a stamp."""
import hashlib, os, shutil

CLASSES = 'target/classes'
ROOTS = ['com/ralvolio/naillibrary/data/database', 'app/nails5']
STAMP = 'target/room-classes.md5'
STATUS = 'target/maven-status/maven-compiler-plugin/compile/java-compile'

h = hashlib.md5()
for root in ROOTS:
    for d, _, files in sorted(os.walk(os.path.join(CLASSES, root))):
        for f in sorted(files):
            if f.endswith('.class') and '_Impl' not in f:
                p = os.path.join(d, f)
                h.update(p.encode())
                h.update(open(p, 'rb').read())
digest = h.hexdigest()
old = open(STAMP).read() if os.path.exists(STAMP) else ''
if digest != old:
    shutil.rmtree(STATUS, ignore_errors=True)
    with open(STAMP, 'w') as out:
        out.write(digest)
