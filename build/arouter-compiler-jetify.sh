#!/bin/bash
# Writes the jetified arouter-compiler (1.5.2-androidx) into the local Maven repository, as Jetifier
# rewrites an androidx app's annotation processors. Run by Maven in generate-sources; $1 is the
# local repository, $2 the folder that holds the copied 1.5.2 jar and POM.
set -e
exec java -cp "$(cat target/build-classpath.txt)" build/ArouterCompilerJetify.java "$1" "$2"
