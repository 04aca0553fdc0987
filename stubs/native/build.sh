#!/usr/bin/env bash
# Builds the JNI stand-ins in this folder (each NAME.c becomes libNAME.so) with gcc.
# Usage: build.sh JAVA_HOME OUTPUT_DIR
set -e
jdk="$1"; out="$2"
mkdir -p "$out"
for src in "$(dirname "$0")"/*.c; do
  [ -e "$src" ] || continue
  name=$(basename "$src" .c)
  gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" -o "$out/lib$name.so" "$src"
done
