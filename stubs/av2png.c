/* Stand-in for the native av2png library: hands each call to ffmpeg. */
#include <stddef.h>
#include <stdio.h>
#include <stdlib.h>

typedef struct { const char *p; ptrdiff_t n; } GoString;

static int ffmpeg(GoString in, GoString out, long long timeout, char *opt) {
    char cmd[8192];
    snprintf(cmd, sizeof cmd, "timeout %lld ffmpeg -nostdin -y -i '%.*s' -frames:v 1 %s -f image2 '%.*s'",
             timeout, (int) in.n, in.p, opt, (int) out.n, out.p);
    return system(cmd);
}

int Av2PNGFile(GoString in, GoString out, long long timeout) { return ffmpeg(in, out, timeout, "-c:v png"); }

int Av2JPGFile(GoString in, GoString out, long long timeout) { return ffmpeg(in, out, timeout, "-c:v mjpeg"); }

int Trimming(GoString in, GoString out, long long x, long long y, long long w, long long h) {
    char crop[96];
    snprintf(crop, sizeof crop, "-vf crop=%lld:%lld:%lld:%lld", w, h, x, y);
    return ffmpeg(in, out, 0, crop);
}
