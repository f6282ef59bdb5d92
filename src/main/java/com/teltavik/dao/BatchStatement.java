/*
 * Runs one fixed SQL string with string arguments against the connection passed to invoke, for its
 * side effects only. Every mode branch, the default included, prepares sql through A0, passes each
 * element of args in order, calls x0 once, closes the statement in finally and returns H.a, so the
 * mode value changes nothing about the outcome.
 */
package com.teltavik.dao;

import com.Ea.H;

public final class BatchStatement implements com.Ta.b {
    public final String[] args;
    public final int mode;
    public final String sql;

    public BatchStatement(String sql, String[] args, int mode) {
        this.mode = mode;
        this.sql = sql;
        this.args = args;
    }

    @Override
    public final Object invoke(Object _connection) {
        switch (this.mode) {
            case 0:
                com.p2.a _connection2 = (com.p2.a) _connection;
                String[] arguments = this.args;
                com.p2.c _stmt = _connection2.A0(this.sql);
                try {
                    // Positions start at 1 and advance for every element, null or not, so args
                    // {"a", null, "b"} use positions 1, 2 and 3.
                    int index = 1;
                    // A null args array throws NullPointerException here, after A0 has returned,
                    // and the finally still closes the statement; an empty array goes straight to
                    // x0.
                    for (String argument : arguments) {
                        // A null element goes to g with its position only, so z only ever receives
                        // non-null strings.
                        if (argument == null) {
                            _stmt.g(index);
                        } else {
                            _stmt.z(index, argument);
                        }
                        index++;
                    }
                    // Whatever x0 returns is discarded; invoke answers H.a in every case that does
                    // not throw.
                    _stmt.x0();
                } finally {
                    _stmt.close();
                }
                return H.a;
            case 1:
                com.p2.a _connection3 = (com.p2.a) _connection;
                String[] arguments2 = this.args;
                com.p2.c _stmt2 = _connection3.A0(this.sql);
                try {
                    int index = 1;
                    for (String argument : arguments2) {
                        if (argument == null) {
                            _stmt2.g(index);
                        } else {
                            _stmt2.z(index, argument);
                        }
                        index++;
                    }
                    _stmt2.x0();
                } finally {
                    _stmt2.close();
                }
                return H.a;
            default:
                com.p2.a _connection4 = (com.p2.a) _connection;
                String query = this.sql;
                String[] arguments3 = this.args;
                com.p2.c _stmt3 = _connection4.A0(query);
                try {
                    int index2 = 1;
                    for (String argument : arguments3) {
                        if (argument == null) {
                            _stmt3.g(index2);
                        } else {
                            _stmt3.z(index2, argument);
                        }
                        index2++;
                    }
                    _stmt3.x0();
                } finally {
                    _stmt3.close();
                }
                return H.a;
        }
    }
}
