package com.platform.shim;

import com.E4.MovieTagFragment;
import com.G0.E;
import com.G0.G;
import com.G0.N;
import com.G0.a0;
import com.G4.J;
import com.J3.x;
import com.K3.D;
import com.O0.y;
import com.Q8.R0;
import com.bb.t;
import com.zenvaren.HomeFragment;
import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

import java.util.List;

// One instance serves several callback roles; kind selects which one runs.
public final class ActionDispatcher implements com.ka.d, BinarySearchSeeker.SeekTimestampConverter, com.J0.g, com.P8.n, com.J0.l {
    public final int kind;
    public final Object target;

    public ActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void b(final com.ha.d sender) {
        // Kinds with no case here, including 0 and the values used by the other callbacks, land on
        // the HomeFragment branch, so target must be that type or the cast throws.
        switch (this.kind) {
            case 20: {
                ((D)this.target).R(true);
                break;
            }
            case 19: {
                ((com.K3.c)this.target).R(true);
                break;
            }
            case 16: {
                ((x)this.target).R(true);
                break;
            }
            // When W().f is set, only D.q() runs and R is not called; kind 13 does the same with
            // C.q().
            case 14: {
                final com.I4.n page = (com.I4.n)this.target;
                if (page.W().f) {
                    page.U().D.q();
                    break;
                }
                page.R(true);
                break;
            }
            case 13: {
                final com.I4.j page = (com.I4.j)this.target;
                if (page.W().f) {
                    page.U().C.q();
                    break;
                }
                page.R(true);
                break;
            }
            case 12: {
                ((com.I4.c)this.target).R(true);
                break;
            }
            // This page type takes g(true) rather than R(true).
            case 8: {
                ((J)this.target).g(true);
                break;
            }
            case 6: {
                ((com.video.list.q)this.target).R(true);
                break;
            }
            case 5: {
                int ignored = com.video.list.n.F0;
                ((com.video.list.n)this.target).R(true);
                break;
            }
            case 4: {
                t[] ignored = com.video.list.h.E0;
                ((com.video.list.h)this.target).R(true);
                break;
            }
            case 3: {
                ((MovieTagFragment)this.target).R(true);
                break;
            }
            case 2: {
                ((com.E4.c)this.target).R(true);
                break;
            }
            case 1: {
                ((com.D4.e)this.target).R(true);
                break;
            }
            default: {
                ((HomeFragment)this.target).R(true);
                break;
            }
        }
    }

    @Override
    public void accept(final Object o) {
        switch (this.kind) {
            case 10: {
                final com.I1.h collector = (com.I1.h)this.target;
                final com.I1.a item = (com.I1.a)o;
                // Every item is recorded in c, whether or not it passes the threshold below.
                final com.I1.g entry = new com.I1.g(item.b, com.w7.f.o(item.c, item.a));
                collector.c.add(entry);
                final long threshold = collector.j;
                // The constant is Long.MIN_VALUE + 1, the value ExoPlayer uses for an unset time.
                // With it, every entry goes to f; otherwise only items whose d is at or past j.
                // Example: j = 5000 passes d = 5000 and skips d = 4999.
                if (threshold == -9223372036854775807L || item.d >= threshold) {
                    collector.f(entry);
                    break;
                }
                break;
            }
            default: {
                ((R0)this.target).d((com.I1.a)o);
            }
        }
    }

    @Override
    public Object apply(final Object o) {
        // Kind 17 lets FragmentedMp4Extractor adjust the track. Every other kind ignores the
        // argument and returns target cast to m.
        switch (this.kind) {
            default: {
                return (com.P0.m)this.target;
            }
            case 17: {
                return ((FragmentedMp4Extractor)this.target).modifyTrack((Track)o);
            }
        }
    }

    @Override
    public void invoke(final Object o) {
        // Kind selects which N method receives target. Kinds with no case treat target as a List
        // of cues.
        switch (this.kind) {
            case 28: {
                ((N) o).d((G) this.target);
                break;
            }
            // Kind 27 passes field i0 of target's c, not target itself.
            case 27: {
                ((N) o).h(((y) this.target).c.i0);
                break;
            }
            case 26: {
                ((N) o).j((com.I0.c) this.target);
                break;
            }
            case 25: {
                ((N) o).f((a0) this.target);
                break;
            }
            case 24: {
                ((N) o).h((E) this.target);
                break;
            }
            default: {
                ((N) o).onCues((List) this.target);
            }
        }
    }

    /**
     * Maps a time in microseconds to a FLAC sample number for the binary search; kind is not
     * checked here.
     */
    @Override
    public long timeUsToTargetTime(final long timeUs) {
        return ((FlacStreamMetadata) this.target).getSampleNumber(timeUs);
    }
}
