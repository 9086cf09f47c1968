#!/usr/bin/env python3
"""Writes src/main/res/raw/beep.wav and send.wav, the placeholders for the app's beep sound (R.raw.beep)
and the inspection photo's sound (R.raw.send), which the tree names but does not hold: 120 ms of a
1 kHz (beep) or 2 kHz (send) tone, 16 kHz mono 16-bit PCM, faded in and out."""
import math, os, struct, wave

RATE, MS, FREQ = 16000, 120, 1000.0
n = RATE * MS // 1000
fade = RATE // 200
for NAME, FREQ in (("beep", FREQ), ("send", 2000.0)):
    samples = []
    for i in range(n):
        gain = min(1.0, i / fade, (n - 1 - i) / fade)
        samples.append(int(0.5 * 32767 * gain * math.sin(2 * math.pi * FREQ * i / RATE)))
    path = os.path.join(os.path.dirname(__file__), '..', 'src', 'main', 'res', 'raw', NAME + '.wav')
    with wave.open(path, 'wb') as w:
        w.setnchannels(1)
        w.setsampwidth(2)
        w.setframerate(RATE)
        w.writeframes(struct.pack('<%dh' % n, *samples))
