#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources); by hand:
#   tools/select-sources.sh <basedir> <builddir>
# Links every source file of src/main/java into <builddir>/main-sources, the directory that
# kotlinc and javac compile, except the files listed in tools/not-built.txt: the sources that do
# not compile yet. That list is the one place that says what is left out.
set -euo pipefail
base=${1:?basedir}; out=${2:?builddir}
src="$base/src/main/java"; dst="$out/main-sources"
rm -rf "$dst"; mkdir -p "$dst"
cd "$src"
find . -type f \( -name '*.kt' -o -name '*.java' \) | sed 's|^\./||' | sort \
  | grep -vxF -f <(grep -v '^#' "$base/tools/not-built.txt" | sed '/^$/d') \
  | while read -r f; do mkdir -p "$dst/$(dirname "$f")"; ln -s "$src/$f" "$dst/$f"; done || true
echo "select-sources: $(find "$dst" -type l | wc -l) files built, $(grep -vc '^#' "$base/tools/not-built.txt") left out"
