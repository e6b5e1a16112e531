"""Prints how many first-commit classes (top-level .java/.kt files) the build compiled, of all."""
import os, re, subprocess, sys

root = sys.argv[1]
first = subprocess.run(['git', '-C', root, 'rev-list', '--max-parents=0', 'HEAD'], capture_output=True,
                       text=True).stdout.split()[-1]
files = subprocess.run(['git', '-C', root, 'ls-tree', '-r', '--name-only', first, 'src/main/java'],
                       capture_output=True, text=True).stdout.split()
classes = sys.argv[2]
# A renamed file counts under its new name; a piece merged into its class (A.2.java, A$1.java,
# AClosure2.java) counts as A.
moved = {}
diff = subprocess.run(['git', '-C', root, 'diff', '-M', '--name-status', first, 'HEAD', '--', 'src/main/java'],
                      capture_output=True, text=True).stdout.splitlines()
for line in diff:
    cols = line.split('\t')
    if cols[0].startswith('R'):
        moved[cols[1]] = cols[2]
    elif cols[0] == 'D' and cols[1].count('.') > 1:
        moved[cols[1]] = cols[1].split('.', 1)[0] + '.java'
    elif cols[0] == 'D' and re.match(r'.+?(\$|Closure)', os.path.basename(cols[1])):
        # the host is the longest leading part of the name (cut at a capital) that is still a file
        host = re.match(r'(.+?)(\$|Closure)', os.path.basename(cols[1])).group(1)
        while re.search(r'[a-z][A-Z]', host) and not os.path.exists(
                os.path.join(root, os.path.dirname(cols[1]), host + '.java')):
            host = re.sub(r'(?<=[a-z0-9])[A-Z][a-z0-9]*$', '', host)
        moved[cols[1]] = os.path.join(os.path.dirname(cols[1]), host + '.java')
done = 0
for f in files:
    f = moved.get(f, f)
    rel = f[len('src/main/java/'):].rsplit('.', 1)[0]
    if f.endswith('.kt'):
        base = os.path.join(classes, rel)
        done += os.path.exists(base + '.class') or os.path.exists(base + 'Kt.class')
    else:
        done += os.path.exists(os.path.join(classes, rel + '.class'))
print(f'First-commit classes compiled: {done} of {len(files)}')
