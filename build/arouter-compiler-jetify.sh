#!/bin/bash
# Jetifies ARouter's annotation processor (fragment routes on androidx fragments), as an androidx
# Android build does; the compiler's -processorpath names the jar written here. $1: the original jar.
set -e
OUT=target/arouter-compiler-jetified.jar
[ -f "$OUT" ] && [ "$OUT" -nt "$1" ] && exit 0
exec java -cp "$(cat target/build-classpath.txt)" build/ArouterCompilerJetify.java "$1" "$OUT"
