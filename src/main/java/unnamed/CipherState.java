/*
 * A plain holder of long fields with no methods and no constructor, so code in package unnamed
 * reads and writes them directly. Since a long is 64 bits wide, each field carries 64 lanes side
 * by side. Every field starts at zero when an instance is created, and nothing here resets them
 * afterwards. The fields are neither volatile nor guarded by any lock, so one instance should be
 * used by one thread at a time unless callers coordinate access themselves.
 */
package unnamed;

/**
 * The word fields that the bitsliced rounds read and write; each holds one bit lane per bit.
 */
final class CipherState {
    /**
     * The class and its fields are package-private, so only classes in package unnamed can reach
     * this state.
     */
    long A, B, C, D, E, F, G, H, I, J, K, L, M, N, O, P, Q, R, S, T, U, V, W, X, Y, Z, a, aA, aB, aC, aD;
    long aE, aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab;
    long ac, ad, ae, af, ag, ah, ai, aj, ak, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az;
    long b, bA, bB, bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bS, bT, bU, bV, bW;
    long bX, bY, bZ, ba, bb, bc, bd, be, bf, bg, bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu;
    long bv, bw, bx, by, bz, c, cA, cB, cC, cD, cE, cF, cG, cH, cI, cJ, cK, cL, cM, ca, cb, cc, cd, ce;
    long cf, cg, ch, ci, cj, ck, cl, cm, cn, co, cp, cq, cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g;
    /**
     * The w-numbered fields follow the same rules as the letter-named ones above: 64 bits each,
     * zero at construction.
     */
    long h, i, j, k, l, m, n, o, p, q, r, s, t, u, v, w, w0, w1, w10, w100, w101, w102, w103, w104, w105;
    long w106, w107, w108, w109, w11, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119, w12;
    long w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w13, w130, w131, w132, w133, w134;
    long w135, w136, w137, w138, w139, w14, w140, w141, w142, w143, w144, w145, w146, w147, w148, w149;
    long w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w16, w160, w161, w162, w163, w164;
    long w17, w18, w2, w20, w21, w22, w23, w24, w25, w26, w27, w28, w29, w3, w30, w31, w32, w33, w34;
    long w35, w36, w37, w38, w39, w4, w40, w41, w42, w43, w44, w45, w46, w47, w49, w5, w50, w51, w52;
    long w53, w54, w55, w56, w58, w59, w6, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71;
    long w72, w73, w74, w75, w76, w77, w78, w79, w8, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    /**
     * The slice-numbered fields hold their values until overwritten; the class defines no step
     * that clears them between uses.
     */
    long w9, w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, x, y, z, slice0, slice1, slice2, slice3;
    long slice4, slice5, slice6, slice7, slice8, slice9, slice10, slice11, slice13, slice14, slice15;
    long slice16, slice17, slice18, slice19, slice20, slice21, slice22, slice23, slice24, slice25;
    long slice26, slice27, slice28, slice29, slice31, slice32, slice33, slice34, slice35, slice36;
    long slice37, slice38, slice39, slice40, slice41, slice42, slice44, slice45, slice47, slice48;
    long slice49, slice50, slice52, slice53, slice54, slice56, slice57, slice58, slice59, slice60;
    long slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68, slice69, slice70;
    long slice71, slice72, slice73, slice74, slice75, slice76, slice77, slice78, slice79, slice80;
    long slice81, slice82, slice84, slice85, slice86, slice87, slice88, slice89, slice91, slice92;
    long slice93, slice94, slice95, slice96, slice97, slice98, slice99, slice100, slice101, slice102;
    long slice103, slice104, slice105, slice106, slice107, slice108, slice110, slice111, slice112;
    long slice113, slice114, slice115, slice116, slice117, slice118, slice119, slice120, slice121;
    long slice122, slice123, slice124, slice125, slice126, slice127, slice128, slice129, slice130;
    long slice131, slice132, slice133, slice134, slice135, slice136, slice137, slice138, slice139;
    long slice140, slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice149;
    long slice150, slice151, slice152, slice153, slice154, slice155, slice157, slice158, slice159;
    long slice160, slice161, slice162, slice163, slice164;
}
