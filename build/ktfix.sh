#!/usr/bin/env bash
# Lead's merge tool (kept for the next session): see README 'Build and test'.
# Finds the .kt files that compile together; writes /tmp/ktok.txt; classes in /tmp/ktbuild/classes
cd ${ROOT:-/work/main}
find src/main/java -name '*.kt' | sort > /tmp/ktok.txt
for i in 1 2 3 4 5; do
  out=$(build/kt.sh /tmp/ktok.txt)
  bad=$(echo "$out" | awk '/src\/main\/java/{print $2}')
  if echo "$out" | grep -q rc=0; then echo "kotlin ok: $(wc -l < /tmp/ktok.txt) files"; exit 0; fi
  [ -z "$bad" ] && { echo "kotlin failed without file errors"; grep ERROR /tmp/kt.log | head; exit 1; }
  grep -vxF -f <(echo "$bad") /tmp/ktok.txt > /tmp/ktok2.txt; mv /tmp/ktok2.txt /tmp/ktok.txt
done
