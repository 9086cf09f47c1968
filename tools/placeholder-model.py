#!/usr/bin/env python3
"""Writes src/main/assets/placeholder_model.tflite, the placeholder model file read by the stand-in
TFLite runtime (stubs/java/com/google/android/gms/tflite/InterpreterFactoryImpl.kt, which states
the format and the rule): 'CRM1', int32 N, then N prototype colours (r, g, b as float32, 0..1);
output i is model output code i.
It also writes the same model as the bundled model of one currency (ChfConfig), under the asset
name the app looks for: the currency's localeName, which is made of hidden strings, so the name is
the string stand-in's token for them (stubs/java/app/core/StringDecoder.kt: "~" + the id in base 36)."""
import os, struct

PROTOTYPES = [
    (0.5, 0.5, 0.5),  # 0 grey
    (1.0, 0.0, 0.0),  # 1 red
    (0.0, 1.0, 0.0),  # 2 green
    (0.0, 0.0, 1.0),  # 3 blue
    (1.0, 1.0, 0.0),  # 4 yellow
    (1.0, 0.0, 1.0),  # 5 magenta
    (0.0, 1.0, 1.0),  # 6 cyan
    (1.0, 1.0, 1.0),  # 7 white
]

out = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'assets', 'placeholder_model.tflite')
with open(out, 'wb') as f:
    f.write(b'CRM1' + struct.pack('<i', len(PROTOTYPES)))
    for p in PROTOTYPES:
        f.write(struct.pack('<3f', *p))

def token(i):
    digits, n, out = '0123456789abcdefghijklmnopqrstuvwxyz', abs(i), ''
    while n:
        out, n = digits[n % 36] + out, n // 36
    return '~' + ('-' if i < 0 else '') + out

# ChfConfig's name (-70232160717744) and Container's model suffix (-2199878749104).
bundled = os.path.join(os.path.dirname(out), token(-70232160717744) + token(-2199878749104))
with open(out, 'rb') as f, open(bundled, 'wb') as g:
    g.write(f.read())
