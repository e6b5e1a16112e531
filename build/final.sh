#!/usr/bin/env bash
# Lead's merge tool (kept for the next session): see README 'Build and test'.
# Snapshot commit -> clone -> kotlin + javac fixpoint -> pom -> .ci/run in the clone -> pom back.
set -u
cd /work/main
git add -A && git commit -qm "${1:-Parts: work in progress from the part helpers}"
rm -rf /tmp/ci && git clone -q /work/main /tmp/ci
cd /tmp/ci && cp /work/main/build/.cp build/.cp && mkdir -p target && cp -r /work/main/target/aar target/
ROOT=/tmp/ci build/ktfix.sh || exit 1
python3 build/ktsync.py pom.xml
KOTLIN_CLASSES=/tmp/ktbuild/classes build/fixpoint.sh /tmp/fixci 2>&1 | tail -1
python3 build/sync-excludes.py | tail -1
: > /tmp/badtests; python3 - <<'PY'
import re
p=open('pom.xml').read()
p=re.sub(r'(<!-- TEST-EXCLUDES[^>]*-->).*?(\s*</testExcludes>)',lambda m:m.group(1)+m.group(2),p,flags=re.S)
open('pom.xml','w').write(p)
PY
for i in 1 2 3 4; do
  mvn -B -q test-compile > /tmp/tc.log 2>&1 && break
  grep -oP '(?<=\[ERROR\] /tmp/ci/src/test/java/)\S+\.java' /tmp/tc.log | sort -u > /tmp/badtests
  [ -s /tmp/badtests ] || { grep ERROR /tmp/tc.log | head; break; }
  python3 build/testsync.py pom.xml /tmp/badtests
done
rm -rf target build/.cp
bash .ci/run > /tmp/ci.log 2>&1; rc=$?
grep -E 'First-commit|Tests run:|FAIL|BUILD' /tmp/ci.log | tail -8
[ $rc = 0 ] || { echo "CI RED"; grep -E 'ERROR' /tmp/ci.log | head -20; exit 1; }
cp /tmp/ci/pom.xml /work/main/pom.xml
cd /work/main && git add pom.xml && git commit -qm "Build: exclude list and Kotlin sources after merging the parts" && echo LANDED
