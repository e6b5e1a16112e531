#!/usr/bin/env bash
# Developer check: builds what compiles now into a private folder and runs the named tests there,
# without touching pom.xml or target/. Usage: build/trytest.sh NAME TestClass[,TestClass2]
set -u
cd "$(dirname "$0")/.."
NAME=$1; TESTS=$2; DIR=/tmp/try-$NAME
mkdir -p "$DIR"
EXCLUDED="$DIR/excluded.txt" build/fixpoint.sh "$DIR/fix" | tail -1
cp pom.xml "$DIR/pom.xml"
python3 build/sync-excludes.py "$DIR/pom.xml" "$DIR/excluded.txt" > /dev/null
sed -i "s|\${project.basedir}|$PWD|g" "$DIR/pom.xml"
mvn -B -q -f "$DIR/pom.xml" -Dbuild.dir="$DIR/build" -Dtest="$TESTS" -Dsurefire.failIfNoSpecifiedTests=false test 2>&1 \
  | grep -vE '^\[Robolectric\] WARN' | tail -60
