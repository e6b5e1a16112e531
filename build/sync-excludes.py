"""Writes build/excluded.txt (from build/fixpoint.sh) into the pom's exclude list; prints what left it."""
import re, sys

POM = sys.argv[1] if len(sys.argv) > 1 else 'pom.xml'
EXCLUDED = sys.argv[2] if len(sys.argv) > 2 else 'build/excluded.txt'

pom = open(POM).read()
start = pom.index('<!-- EXCLUDES')
start = pom.index('-->', start) + 3
end = pom.index('</excludes>', start)
old = set(re.findall(r'<exclude>(.*?)</exclude>', pom[start:end]))
new = [l.strip()[len('src/main/java/'):] for l in open(EXCLUDED) if l.strip()]
pieces = []
body = ''.join(f'\n            <exclude>{p}</exclude>' for p in pieces + sorted(new))
pom = pom[:start] + body + '\n          ' + pom[end:]
open(POM, 'w').write(pom)
if old:
    added = set(new) - old
    if added:
        print('NOW EXCLUDED (were compiling):', *sorted(added), sep='\n  ')
    print(f'{len(old - set(new) - set(pieces))} files left the exclude list; {len(new)} remain')
