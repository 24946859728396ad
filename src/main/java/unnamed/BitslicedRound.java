/*
 * Runs one fixed, straight-line boolean circuit over the slice fields of a shared CipherState, and
 * returns its results only by overwriting those fields. BitslicedRound keeps the state object it
 * was built with, and permute rewrites it through a long chain of AND, AND-NOT, OR and XOR
 * assignments. The fields are integral, because the ~ operator rules out boolean, so each bit
 * position is computed independently of the others. Many fields act both as inputs and as scratch
 * registers, so each statement's meaning depends on the exact order of the writes before it.
 */
package unnamed;

/**
 * Holds no field except the CipherState reference, so the result of permute depends only on what
 * that object holds at call time.
 */
final class BitslicedRound implements RoundFunction {
  /**
   * Final reference: the object cannot be swapped, but permute mutates it on every call, and any
   * other holder of the same CipherState sees those writes.
   */
  final CipherState state;

  /**
   * The state is stored as given. A null state is accepted here, but the first step of permute
   * then throws NullPointerException.
   */
  BitslicedRound(CipherState state) {
    this.state = state;
  }

  // Applies one fixed boolean circuit to the bitsliced state in place; the byte arrays are not read.
  @Override
  public void permute(byte[] input, byte[] output) {
    state.slice118 = state.slice29 & ~state.slice45;
    state.slice149 = state.slice118 ^ state.slice149;
    state.slice118 = state.slice53 | state.slice45;
    state.slice118 = state.slice103 ^ state.slice118;
    state.slice88 = state.slice45 ^ state.slice29;
    state.slice141 = state.slice88 ^ state.slice53;
    state.slice77 = state.slice88 & ~state.slice53;
    state.slice139 = state.slice45 & state.slice29;
    state.slice140 = state.slice139 & ~state.slice53;
    state.slice140 = state.slice139 ^ state.slice140;
    state.slice159 = state.slice53 | state.slice139;
    state.slice159 = state.slice103 ^ state.slice159;
    state.slice112 = state.slice53 | state.slice139;
    // Because slice139 = slice45 & slice29, this equals slice29 & ~slice45. Trace: slice29=1,
    // slice45=1 gives slice139=1 and a result of 0; slice29=1, slice45=0 gives 1.
    state.slice104 = state.slice29 & ~state.slice139;
    state.slice67 = state.slice53 | state.slice104;
    state.slice67 = state.slice103 ^ state.slice67;
    state.slice164 = state.slice139 & ~state.slice53;
    state.slice164 = state.slice45 ^ state.slice164;
    state.slice129 = state.slice139 & ~state.slice53;
    state.slice129 = state.slice29 ^ state.slice129;
    state.slice82 = state.slice82 & ~state.slice34;
    state.slice82 = state.slice99 ^ state.slice82;
    state.slice72 = state.slice34 | state.slice72;
    state.slice72 = state.slice100 ^ state.slice72;
    state.slice72 = state.slice50 & ~state.slice72;
    state.slice72 = state.slice82 ^ state.slice72;
    state.slice7 = state.slice72 ^ state.slice7;
    state.slice72 = state.slice26 & state.slice34;
    state.slice72 = state.slice2 ^ state.slice72;
    // slice133, slice73, slice85 and slice25 each XOR the previous result into their own value on
    // entry. slice25 ends as old slice25 ^ old slice85 ^ old slice73 ^ old slice133 ^ (slice2 ^
    // (slice26 & slice34)). Example: all old values 0, slice2=1 and slice26=0 make slice72=1, so
    // the bit of slice25 becomes 1.
    state.slice133 = state.slice72 ^ state.slice133;
    state.slice73 = state.slice133 ^ state.slice73;
    state.slice85 = state.slice73 ^ state.slice85;
    state.slice25 = state.slice85 ^ state.slice25;
    state.slice85 = state.slice17 & ~state.slice25;
    state.slice73 = state.slice25 | state.slice17;
    state.slice133 = state.slice25 | state.slice17;
    state.slice133 = state.slice17 ^ state.slice133;
    state.slice133 = state.slice33 & ~state.slice133;
    state.slice133 = state.slice133 & ~state.slice9;
    state.slice106 = state.slice25 | state.slice106;
    state.slice117 = state.slice117 & ~state.slice34;
    state.slice117 = state.slice155 ^ state.slice117;
    state.slice132 = state.slice117 ^ state.slice132;
    state.slice57 = state.slice132 ^ state.slice57;
    state.slice132 = state.slice57 & state.slice41;
    state.slice147 = state.slice132 ^ state.slice147;
    state.slice147 = state.slice147 | state.slice3;
    state.slice147 = state.slice57 ^ state.slice147;
    // The pair forms slice132 & ~slice33, through x ^ (x & y) = x & ~y. Trace with slice132=1:
    // slice33=1 gives 1 ^ 1 = 0, and slice33=0 gives 1 ^ 0 = 1.
    state.slice117 = state.slice33 & state.slice132;
    state.slice117 = state.slice132 ^ state.slice117;
    state.slice102 = state.slice117 ^ state.slice102;
    state.slice102 = state.slice25 | state.slice102;
    // slice132 now holds slice57 & slice41, so this is slice41 & ~slice57. For example, slice41=1
    // and slice57=1 give 0.
    state.slice117 = state.slice41 & ~state.slice132;
    state.slice155 = state.slice33 & ~state.slice117;
    state.slice72 = state.slice33 & ~state.slice117;
    state.slice72 = state.slice3 & ~state.slice72;
    state.slice82 = state.slice117 ^ state.slice33;
    state.slice100 = state.slice41 & ~state.slice57;
    state.slice100 = state.slice33 & state.slice100;
    state.slice99 = state.slice3 & ~state.slice100;
    state.slice119 = state.slice57 ^ state.slice119;
    state.slice74 = state.slice119 | state.slice3;
    state.slice74 = state.slice25 | state.slice74;
    state.slice74 = state.slice119 ^ state.slice74;
    state.slice74 = state.slice49 | state.slice74;
    state.slice119 = state.slice33 & state.slice57;
    state.slice56 = state.slice119 & ~state.slice3;
    state.slice124 = state.slice57 & ~state.slice41;
    state.slice154 = state.slice124 ^ state.slice154;
    state.slice124 = state.slice3 & state.slice154;
    state.slice124 = state.slice25 | state.slice124;
    state.slice138 = state.slice57 | state.slice41;
    state.slice66 = state.slice138 ^ state.slice66;
    state.slice72 = state.slice66 ^ state.slice72;
    state.slice102 = state.slice72 ^ state.slice102;
    state.slice99 = state.slice138 ^ state.slice99;
    state.slice99 = state.slice99 & ~state.slice25;
    state.slice72 = state.slice3 & ~state.slice57;
    state.slice66 = state.slice57 ^ state.slice41;
    state.slice81 = state.slice33 & state.slice66;
    state.slice81 = state.slice117 ^ state.slice81;
    state.slice81 = state.slice3 & ~state.slice81;
    state.slice81 = state.slice119 ^ state.slice81;
    state.slice81 = state.slice81 & ~state.slice25;
    state.slice81 = state.slice56 ^ state.slice81;
    state.slice81 = state.slice49 | state.slice81;
    state.slice81 = state.slice102 ^ state.slice81;
    state.slice105 = state.slice81 ^ state.slice105;
    state.slice143 = state.slice66 ^ state.slice143;
    state.slice143 = state.slice143 ^ state.slice3;
    state.slice155 = state.slice66 ^ state.slice155;
    state.slice155 = state.slice155 & ~state.slice3;
    state.slice155 = state.slice82 ^ state.slice155;
    state.slice106 = state.slice155 ^ state.slice106;
    state.slice155 = state.slice3 & state.slice66;
    state.slice155 = state.slice82 ^ state.slice155;
    state.slice99 = state.slice155 ^ state.slice99;
    state.slice155 = state.slice33 & state.slice66;
    state.slice155 = state.slice132 ^ state.slice155;
    state.slice155 = state.slice155 | state.slice3;
    state.slice155 = state.slice154 ^ state.slice155;
    state.slice124 = state.slice155 ^ state.slice124;
    state.slice124 = state.slice124 & ~state.slice49;
    state.slice124 = state.slice106 ^ state.slice124;
    state.slice0 = state.slice124 ^ state.slice0;
    state.slice124 = state.slice33 & ~state.slice66;
    state.slice124 = state.slice138 ^ state.slice124;
    state.slice124 = state.slice124 | state.slice3;
    state.slice124 = state.slice100 ^ state.slice124;
    state.slice124 = state.slice124 & ~state.slice25;
    state.slice124 = state.slice143 ^ state.slice124;
    state.slice74 = state.slice124 ^ state.slice74;
    state.slice14 = state.slice74 ^ state.slice14;
    state.slice144 = state.slice66 ^ state.slice144;
    state.slice72 = state.slice144 ^ state.slice72;
    state.slice72 = state.slice25 | state.slice72;
    state.slice72 = state.slice147 ^ state.slice72;
    state.slice72 = state.slice72 | state.slice49;
    state.slice72 = state.slice99 ^ state.slice72;
    state.slice36 = state.slice72 ^ state.slice36;
    state.slice72 = state.slice6 | state.slice36;
    state.slice59 = state.slice130 | state.slice59;
    state.slice59 = state.slice18 ^ state.slice59;
    state.slice48 = state.slice59 ^ state.slice48;
    state.slice70 = state.slice70 & state.slice48;
    state.slice70 = state.slice123 ^ state.slice70;
    // The operand order is reversed from most lines: the field on entry is the one complemented,
    // so bits survive only where slice48=1 and slice150's old bit is 0.
    state.slice150 = state.slice48 & ~state.slice150;
    state.slice150 = state.slice122 ^ state.slice150;
    state.slice150 = state.slice150 & ~state.slice86;
    state.slice131 = state.slice48 & ~state.slice131;
    state.slice131 = state.slice153 ^ state.slice131;
    state.slice93 = state.slice48 & ~state.slice93;
    state.slice93 = state.slice114 ^ state.slice93;
    state.slice93 = state.slice86 | state.slice93;
    state.slice93 = state.slice70 ^ state.slice93;
    state.slice37 = state.slice93 ^ state.slice37;
    state.slice93 = state.slice37 | state.slice103;
    state.slice93 = state.slice157 ^ state.slice93;
    state.slice93 = state.slice7 & ~state.slice93;
    state.slice141 = state.slice141 ^ state.slice37;
    state.slice157 = state.slice37 & ~state.slice146;
    state.slice157 = state.slice140 ^ state.slice157;
    state.slice70 = state.slice157 & state.slice7;
    state.slice70 = state.slice157 ^ state.slice70;
    state.slice70 = state.slice61 & ~state.slice70;
    state.slice112 = state.slice37 | state.slice112;
    state.slice112 = state.slice77 ^ state.slice112;
    state.slice112 = state.slice7 & state.slice112;
    state.slice159 = state.slice159 & ~state.slice37;
    state.slice159 = state.slice89 ^ state.slice159;
    state.slice159 = state.slice7 & ~state.slice159;
    state.slice118 = state.slice37 & ~state.slice118;
    state.slice118 = state.slice146 ^ state.slice118;
    state.slice159 = state.slice118 ^ state.slice159;
    state.slice158 = state.slice158 & ~state.slice37;
    state.slice158 = state.slice53 ^ state.slice158;
    state.slice93 = state.slice158 ^ state.slice93;
    state.slice93 = state.slice61 & state.slice93;
    state.slice140 = state.slice140 & ~state.slice37;
    state.slice140 = state.slice139 ^ state.slice140;
    state.slice140 = state.slice7 & ~state.slice140;
    state.slice140 = state.slice141 ^ state.slice140;
    state.slice93 = state.slice140 ^ state.slice93;
    state.slice2 = state.slice93 ^ state.slice2;
    state.slice93 = state.slice135 | state.slice2;
    state.slice140 = state.slice135 | state.slice2;
    state.slice141 = state.slice135 & ~state.slice2;
    state.slice158 = state.slice135 | state.slice2;
    state.slice118 = state.slice2 | state.slice135;
    state.slice118 = state.slice135 ^ state.slice118;
    // The first write to slice103 in this method. Every read above saw its value on entry, and
    // every read below sees derived values.
    state.slice103 = state.slice37 | state.slice103;
    state.slice103 = state.slice149 ^ state.slice103;
    state.slice67 = state.slice37 | state.slice67;
    state.slice67 = state.slice146 ^ state.slice67;
    state.slice112 = state.slice67 ^ state.slice112;
    state.slice67 = state.slice21 & ~state.slice37;
    state.slice146 = state.slice146 & ~state.slice37;
    state.slice146 = state.slice164 ^ state.slice146;
    state.slice164 = state.slice37 | state.slice5;
    state.slice149 = state.slice21 & state.slice164;
    state.slice89 = state.slice21 & state.slice164;
    state.slice164 = state.slice164 & ~state.slice5;
    state.slice149 = state.slice164 ^ state.slice149;
    state.slice149 = state.slice29 & ~state.slice149;
    state.slice164 = state.slice21 & ~state.slice37;
    state.slice157 = state.slice21 & state.slice37;
    state.slice114 = state.slice5 & ~state.slice37;
    state.slice89 = state.slice114 ^ state.slice89;
    state.slice101 = state.slice89 ^ state.slice101;
    state.slice101 = state.slice84 & state.slice101;
    state.slice114 = state.slice21 & state.slice114;
    state.slice114 = state.slice5 ^ state.slice114;
    state.slice89 = state.slice37 & state.slice5;
    state.slice157 = state.slice89 ^ state.slice157;
    state.slice157 = state.slice29 & ~state.slice157;
    state.slice157 = state.slice114 ^ state.slice157;
    state.slice153 = state.slice21 & state.slice89;
    state.slice153 = state.slice29 & ~state.slice153;
    state.slice153 = state.slice120 ^ state.slice153;
    state.slice101 = state.slice153 ^ state.slice101;
    state.slice153 = state.slice101 | state.slice121;
    state.slice101 = state.slice121 & state.slice101;
    state.slice120 = state.slice21 & ~state.slice89;
    state.slice120 = state.slice29 & ~state.slice120;
    state.slice122 = state.slice21 & ~state.slice89;
    state.slice122 = state.slice37 ^ state.slice122;
    state.slice96 = state.slice122 ^ state.slice96;
    state.slice96 = state.slice84 & ~state.slice96;
    state.slice164 = state.slice89 ^ state.slice164;
    state.slice122 = state.slice29 & state.slice164;
    state.slice122 = state.slice114 ^ state.slice122;
    state.slice122 = state.slice84 & ~state.slice122;
    state.slice164 = state.slice29 & state.slice164;
    // slice89 is slice37 & slice5 here, so this gives slice5 & ~slice37. Trace: slice5=1,
    // slice37=1 gives 0; slice5=1, slice37=0 gives 1.
    state.slice89 = state.slice5 & ~state.slice89;
    state.slice67 = state.slice89 ^ state.slice67;
    state.slice164 = state.slice67 ^ state.slice164;
    state.slice164 = state.slice84 & ~state.slice164;
    state.slice164 = state.slice157 ^ state.slice164;
    state.slice89 = state.slice21 & ~state.slice89;
    state.slice89 = state.slice37 ^ state.slice89;
    state.slice149 = state.slice89 ^ state.slice149;
    state.slice96 = state.slice149 ^ state.slice96;
    state.slice149 = state.slice96 | state.slice121;
    state.slice149 = state.slice164 ^ state.slice149;
    state.slice149 = state.slice149 ^ state.slice48;
    state.slice158 = state.slice149 & ~state.slice158;
    state.slice96 = state.slice121 & state.slice96;
    state.slice96 = state.slice164 ^ state.slice96;
    state.slice34 = state.slice96 ^ state.slice34;
    state.slice96 = state.slice118 & ~state.slice34;
    state.slice120 = state.slice89 ^ state.slice120;
    state.slice122 = state.slice120 ^ state.slice122;
    state.slice101 = state.slice122 ^ state.slice101;
    // slice52 and slice62 flip from two separate sums of the slice122 result. The OR and AND of
    // slice62 and slice0 are formed on the following lines.
    state.slice52 = state.slice101 ^ state.slice52;
    state.slice153 = state.slice122 ^ state.slice153;
    state.slice62 = state.slice153 ^ state.slice62;
    state.slice153 = state.slice62 & ~state.slice0;
    state.slice153 = state.slice0 ^ state.slice153;
    state.slice122 = state.slice62 & state.slice0;
    state.slice88 = state.slice37 | state.slice88;
    state.slice88 = state.slice129 ^ state.slice88;
    state.slice88 = state.slice7 & ~state.slice88;
    state.slice88 = state.slice146 ^ state.slice88;
    state.slice70 = state.slice88 ^ state.slice70;
    state.slice22 = state.slice70 ^ state.slice22;
    state.slice98 = state.slice37 | state.slice98;
    state.slice98 = state.slice77 ^ state.slice98;
    state.slice98 = state.slice7 & ~state.slice98;
    state.slice98 = state.slice104 ^ state.slice98;
    state.slice98 = state.slice61 & ~state.slice98;
    state.slice98 = state.slice112 ^ state.slice98;
    state.slice4 = state.slice98 ^ state.slice4;
    state.slice98 = state.slice4 & state.slice20;
    state.slice112 = state.slice20 & ~state.slice98;
    state.slice104 = state.slice4 & ~state.slice20;
    state.slice77 = state.slice104 & ~state.slice36;
    state.slice70 = state.slice20 & ~state.slice4;
    state.slice88 = state.slice36 & state.slice70;
    state.slice146 = state.slice4 ^ state.slice20;
    state.slice129 = state.slice20 | state.slice4;
    state.slice101 = state.slice129 & ~state.slice20;
    state.slice139 = state.slice37 | state.slice139;
    state.slice139 = state.slice113 ^ state.slice139;
    state.slice139 = state.slice139 & state.slice7;
    state.slice139 = state.slice103 ^ state.slice139;
    state.slice139 = state.slice139 & state.slice61;
    state.slice139 = state.slice159 ^ state.slice139;
    state.slice16 = state.slice139 ^ state.slice16;
    state.slice107 = state.slice48 & ~state.slice107;
    state.slice107 = state.slice13 ^ state.slice107;
    state.slice107 = state.slice86 | state.slice107;
    state.slice111 = state.slice48 & state.slice111;
    state.slice111 = state.slice110 ^ state.slice111;
    state.slice150 = state.slice111 ^ state.slice150;
    state.slice15 = state.slice150 ^ state.slice15;
    state.slice150 = state.slice15 ^ state.slice39;
    state.slice111 = state.slice150 & state.slice31;
    state.slice111 = state.slice151 ^ state.slice111;
    state.slice71 = state.slice111 ^ state.slice71;
    state.slice111 = state.slice15 & ~state.slice61;
    state.slice151 = state.slice61 | state.slice111;
    state.slice151 = state.slice151 & ~state.slice39;
    state.slice110 = state.slice111 & ~state.slice39;
    state.slice110 = state.slice111 ^ state.slice110;
    state.slice110 = state.slice110 & state.slice31;
    state.slice13 = state.slice111 ^ state.slice39;
    state.slice13 = state.slice31 & state.slice13;
    state.slice111 = state.slice39 | state.slice111;
    state.slice139 = state.slice15 ^ state.slice61;
    state.slice136 = state.slice139 ^ state.slice136;
    state.slice159 = state.slice15 & ~state.slice39;
    state.slice68 = state.slice159 ^ state.slice68;
    state.slice68 = state.slice68 & ~state.slice23;
    state.slice159 = state.slice15 & ~state.slice39;
    state.slice159 = state.slice139 ^ state.slice159;
    state.slice159 = state.slice159 & state.slice31;
    state.slice159 = state.slice151 ^ state.slice159;
    state.slice159 = state.slice23 | state.slice159;
    state.slice151 = state.slice15 | state.slice61;
    state.slice103 = state.slice31 & ~state.slice151;
    state.slice103 = state.slice150 ^ state.slice103;
    state.slice79 = state.slice103 ^ state.slice79;
    state.slice151 = state.slice39 | state.slice151;
    state.slice151 = state.slice15 ^ state.slice151;
    state.slice103 = state.slice61 & ~state.slice15;
    // slice103 is slice61 & ~slice15, so this is slice61 & slice15. Trace: slice61=1, slice15=1
    // gives slice103=0 and a result of 1.
    state.slice150 = state.slice61 & ~state.slice103;
    state.slice150 = state.slice39 | state.slice150;
    state.slice150 = state.slice103 ^ state.slice150;
    state.slice150 = state.slice31 & state.slice150;
    state.slice150 = state.slice139 ^ state.slice150;
    state.slice160 = state.slice150 ^ state.slice160;
    state.slice76 = state.slice103 ^ state.slice76;
    state.slice76 = state.slice76 & ~state.slice23;
    state.slice76 = state.slice110 ^ state.slice76;
    state.slice76 = state.slice7 & ~state.slice76;
    state.slice76 = state.slice79 ^ state.slice76;
    state.slice32 = state.slice76 ^ state.slice32;
    state.slice76 = state.slice32 & ~state.slice16;
    state.slice79 = state.slice32 & ~state.slice76;
    state.slice110 = state.slice0 | state.slice32;
    state.slice150 = state.slice32 & state.slice16;
    state.slice139 = state.slice150 & state.slice0;
    state.slice113 = state.slice16 | state.slice32;
    state.slice120 = state.slice16 & ~state.slice32;
    // slice120 is slice16 & ~slice32, so the OR equals slice16 | slice32. Trace: slice16=1,
    // slice32=0 gives 1; both 0 gives 0.
    state.slice89 = state.slice120 | state.slice32;
    state.slice164 = state.slice16 ^ state.slice32;
    state.slice157 = state.slice0 | state.slice164;
    state.slice103 = state.slice39 | state.slice103;
    state.slice13 = state.slice103 ^ state.slice13;
    state.slice142 = state.slice13 ^ state.slice142;
    state.slice142 = state.slice7 & state.slice142;
    state.slice142 = state.slice160 ^ state.slice142;
    state.slice50 = state.slice142 ^ state.slice50;
    state.slice142 = state.slice15 & state.slice61;
    state.slice111 = state.slice142 ^ state.slice111;
    state.slice111 = state.slice31 | state.slice111;
    state.slice111 = state.slice128 ^ state.slice111;
    state.slice94 = state.slice111 ^ state.slice94;
    state.slice94 = state.slice94 & state.slice7;
    state.slice94 = state.slice71 ^ state.slice94;
    state.slice28 = state.slice94 ^ state.slice28;
    state.slice94 = state.slice28 | state.slice6;
    state.slice94 = state.slice36 & ~state.slice94;
    state.slice71 = state.slice28 | state.slice36;
    state.slice111 = state.slice28 | state.slice6;
    state.slice128 = state.slice6 & ~state.slice28;
    state.slice160 = state.slice128 & ~state.slice36;
    state.slice128 = state.slice128 & ~state.slice36;
    state.slice13 = state.slice6 & ~state.slice28;
    state.slice142 = state.slice142 & ~state.slice39;
    state.slice103 = state.slice142 & state.slice31;
    state.slice103 = state.slice136 ^ state.slice103;
    state.slice68 = state.slice103 ^ state.slice68;
    state.slice68 = state.slice7 & ~state.slice68;
    state.slice142 = state.slice31 & ~state.slice142;
    state.slice142 = state.slice151 ^ state.slice142;
    state.slice159 = state.slice142 ^ state.slice159;
    state.slice68 = state.slice159 ^ state.slice68;
    state.slice54 = state.slice68 ^ state.slice54;
    state.slice68 = state.slice54 & ~state.slice0;
    state.slice115 = state.slice48 & ~state.slice115;
    state.slice115 = state.slice95 ^ state.slice115;
    state.slice107 = state.slice115 ^ state.slice107;
    state.slice19 = state.slice107 ^ state.slice19;
    state.slice107 = state.slice3 & ~state.slice19;
    state.slice107 = state.slice134 ^ state.slice107;
    state.slice107 = state.slice107 & ~state.slice11;
    state.slice162 = state.slice19 | state.slice162;
    state.slice162 = state.slice91 ^ state.slice162;
    state.slice162 = state.slice162 ^ state.slice11;
    state.slice115 = state.slice92 & ~state.slice19;
    state.slice115 = state.slice116 ^ state.slice115;
    state.slice95 = state.slice19 | state.slice91;
    state.slice95 = state.slice3 ^ state.slice95;
    state.slice108 = state.slice95 ^ state.slice108;
    state.slice95 = state.slice35 & ~state.slice19;
    state.slice95 = state.slice92 ^ state.slice95;
    state.slice95 = state.slice95 & state.slice11;
    state.slice159 = state.slice19 | state.slice35;
    state.slice159 = state.slice91 ^ state.slice159;
    state.slice159 = state.slice11 | state.slice159;
    state.slice142 = state.slice19 | state.slice35;
    state.slice151 = state.slice116 ^ state.slice19;
    state.slice151 = state.slice11 & ~state.slice151;
    state.slice151 = state.slice142 ^ state.slice151;
    state.slice151 = state.slice57 | state.slice151;
    state.slice142 = state.slice3 & ~state.slice19;
    state.slice142 = state.slice11 | state.slice142;
    state.slice103 = state.slice134 & ~state.slice19;
    state.slice103 = state.slice134 ^ state.slice103;
    state.slice126 = state.slice103 ^ state.slice126;
    state.slice126 = state.slice57 | state.slice126;
    state.slice107 = state.slice103 ^ state.slice107;
    state.slice107 = state.slice57 | state.slice107;
    state.slice95 = state.slice103 ^ state.slice95;
    state.slice95 = state.slice95 & ~state.slice57;
    state.slice95 = state.slice19 ^ state.slice95;
    state.slice95 = state.slice27 & ~state.slice95;
    state.slice161 = state.slice103 ^ state.slice161;
    state.slice103 = state.slice11 | state.slice19;
    state.slice151 = state.slice103 ^ state.slice151;
    state.slice151 = state.slice27 & ~state.slice151;
    state.slice103 = state.slice116 & ~state.slice19;
    state.slice103 = state.slice35 ^ state.slice103;
    state.slice103 = state.slice103 & state.slice11;
    state.slice103 = state.slice35 ^ state.slice103;
    state.slice103 = state.slice57 | state.slice103;
    state.slice136 = state.slice19 | state.slice91;
    state.slice134 = state.slice134 & ~state.slice19;
    state.slice134 = state.slice92 ^ state.slice134;
    state.slice75 = state.slice134 ^ state.slice75;
    state.slice75 = state.slice75 & ~state.slice57;
    state.slice75 = state.slice162 ^ state.slice75;
    state.slice162 = state.slice125 & ~state.slice19;
    state.slice162 = state.slice3 ^ state.slice162;
    state.slice162 = state.slice162 & state.slice11;
    state.slice162 = state.slice136 ^ state.slice162;
    state.slice126 = state.slice162 ^ state.slice126;
    state.slice116 = state.slice116 & ~state.slice19;
    state.slice116 = state.slice91 ^ state.slice116;
    state.slice91 = state.slice11 & ~state.slice116;
    state.slice91 = state.slice115 ^ state.slice91;
    state.slice103 = state.slice91 ^ state.slice103;
    state.slice151 = state.slice103 ^ state.slice151;
    state.slice42 = state.slice151 ^ state.slice42;
    state.slice142 = state.slice116 ^ state.slice142;
    state.slice107 = state.slice142 ^ state.slice107;
    state.slice95 = state.slice107 ^ state.slice95;
    state.slice38 = state.slice95 ^ state.slice38;
    state.slice163 = state.slice19 | state.slice163;
    state.slice163 = state.slice125 ^ state.slice163;
    state.slice159 = state.slice163 ^ state.slice159;
    state.slice159 = state.slice159 & ~state.slice57;
    state.slice159 = state.slice161 ^ state.slice159;
    state.slice159 = state.slice27 & ~state.slice159;
    state.slice159 = state.slice126 ^ state.slice159;
    state.slice24 = state.slice159 ^ state.slice24;
    state.slice159 = state.slice2 | state.slice24;
    state.slice93 = state.slice159 ^ state.slice93;
    state.slice158 = state.slice93 ^ state.slice158;
    state.slice158 = state.slice32 & ~state.slice158;
    state.slice159 = state.slice135 | state.slice159;
    state.slice159 = state.slice149 | state.slice159;
    state.slice89 = state.slice24 & state.slice89;
    state.slice89 = state.slice32 ^ state.slice89;
    state.slice126 = state.slice135 | state.slice24;
    state.slice161 = state.slice24 & state.slice120;
    state.slice125 = state.slice2 ^ state.slice24;
    state.slice95 = state.slice149 | state.slice125;
    state.slice107 = state.slice125 & ~state.slice135;
    state.slice107 = state.slice2 ^ state.slice107;
    state.slice142 = state.slice125 ^ state.slice135;
    state.slice116 = state.slice125 & ~state.slice135;
    state.slice151 = state.slice24 & state.slice32;
    state.slice151 = state.slice0 | state.slice151;
    state.slice151 = state.slice89 ^ state.slice151;
    state.slice89 = state.slice2 & ~state.slice24;
    state.slice103 = state.slice89 & ~state.slice135;
    state.slice103 = state.slice103 & ~state.slice149;
    state.slice159 = state.slice89 ^ state.slice159;
    state.slice159 = state.slice32 & ~state.slice159;
    // slice89 is slice2 & ~slice24, so this is slice2 | slice24. Trace: slice2=0, slice24=1 gives
    // 0 | 1 = 1.
    state.slice91 = state.slice89 | state.slice24;
    state.slice115 = state.slice91 ^ state.slice135;
    state.slice103 = state.slice115 ^ state.slice103;
    state.slice89 = state.slice89 & ~state.slice149;
    state.slice89 = state.slice93 ^ state.slice89;
    state.slice89 = state.slice32 & state.slice89;
    state.slice89 = state.slice103 ^ state.slice89;
    state.slice103 = state.slice24 & state.slice2;
    state.slice93 = state.slice103 & ~state.slice149;
    state.slice93 = state.slice107 ^ state.slice93;
    state.slice93 = state.slice32 & ~state.slice93;
    state.slice115 = state.slice103 & ~state.slice135;
    state.slice115 = state.slice103 ^ state.slice115;
    state.slice95 = state.slice115 ^ state.slice95;
    state.slice95 = state.slice32 & ~state.slice95;
    state.slice115 = state.slice115 & ~state.slice149;
    state.slice115 = state.slice126 ^ state.slice115;
    state.slice93 = state.slice115 ^ state.slice93;
    state.slice103 = state.slice149 | state.slice103;
    state.slice103 = state.slice142 ^ state.slice103;
    state.slice159 = state.slice103 ^ state.slice159;
    state.slice103 = state.slice164 ^ state.slice24;
    state.slice142 = state.slice24 & ~state.slice120;
    state.slice142 = state.slice150 ^ state.slice142;
    state.slice115 = state.slice24 & state.slice150;
    state.slice157 = state.slice115 ^ state.slice157;
    state.slice115 = state.slice24 & ~state.slice135;
    state.slice140 = state.slice24 ^ state.slice140;
    state.slice126 = state.slice149 & ~state.slice140;
    state.slice126 = state.slice107 ^ state.slice126;
    state.slice95 = state.slice126 ^ state.slice95;
    state.slice126 = state.slice24 & ~state.slice164;
    state.slice126 = state.slice164 ^ state.slice126;
    state.slice113 = state.slice24 & ~state.slice113;
    state.slice113 = state.slice120 ^ state.slice113;
    state.slice107 = state.slice24 & ~state.slice2;
    // slice107 is slice24 & ~slice2, so this is slice24 & slice2. Trace: slice24=1, slice2=1 gives
    // slice107=0 and a result of 1.
    state.slice162 = state.slice24 & ~state.slice107;
    state.slice136 = state.slice135 | state.slice162;
    state.slice136 = state.slice125 ^ state.slice136;
    state.slice136 = state.slice136 & ~state.slice149;
    state.slice136 = state.slice140 ^ state.slice136;
    state.slice158 = state.slice136 ^ state.slice158;
    state.slice116 = state.slice162 ^ state.slice116;
    state.slice115 = state.slice162 ^ state.slice115;
    state.slice162 = state.slice107 & ~state.slice135;
    state.slice162 = state.slice107 ^ state.slice162;
    state.slice136 = state.slice32 & ~state.slice162;
    state.slice140 = state.slice135 | state.slice107;
    state.slice140 = state.slice107 ^ state.slice140;
    state.slice140 = state.slice149 & ~state.slice140;
    state.slice140 = state.slice125 ^ state.slice140;
    state.slice136 = state.slice140 ^ state.slice136;
    state.slice140 = state.slice149 | state.slice107;
    state.slice140 = state.slice115 ^ state.slice140;
    state.slice140 = state.slice32 & state.slice140;
    state.slice140 = state.slice162 ^ state.slice140;
    state.slice107 = state.slice135 | state.slice107;
    state.slice107 = state.slice91 ^ state.slice107;
    state.slice107 = state.slice149 | state.slice107;
    state.slice107 = state.slice116 ^ state.slice107;
    state.slice107 = state.slice107 ^ state.slice32;
    state.slice116 = state.slice24 & ~state.slice76;
    state.slice116 = state.slice79 ^ state.slice116;
    state.slice91 = state.slice0 | state.slice116;
    state.slice91 = state.slice113 ^ state.slice91;
    state.slice116 = state.slice0 | state.slice116;
    state.slice116 = state.slice76 ^ state.slice116;
    state.slice113 = state.slice24 & ~state.slice32;
    state.slice113 = state.slice120 ^ state.slice113;
    state.slice113 = state.slice0 | state.slice113;
    state.slice113 = state.slice142 ^ state.slice113;
    state.slice79 = state.slice24 & ~state.slice79;
    state.slice79 = state.slice164 ^ state.slice79;
    state.slice79 = state.slice0 | state.slice79;
    state.slice79 = state.slice161 ^ state.slice79;
    state.slice161 = state.slice24 & ~state.slice32;
    state.slice161 = state.slice32 ^ state.slice161;
    state.slice164 = state.slice161 & ~state.slice0;
    state.slice164 = state.slice24 ^ state.slice164;
    state.slice161 = state.slice0 | state.slice161;
    state.slice76 = state.slice24 & state.slice76;
    state.slice76 = state.slice32 ^ state.slice76;
    state.slice161 = state.slice76 ^ state.slice161;
    state.slice142 = state.slice0 | state.slice76;
    state.slice142 = state.slice103 ^ state.slice142;
    state.slice120 = state.slice24 & ~state.slice32;
    state.slice120 = state.slice0 | state.slice120;
    state.slice120 = state.slice126 ^ state.slice120;
    state.slice150 = state.slice24 & state.slice150;
    state.slice150 = state.slice16 ^ state.slice150;
    state.slice150 = state.slice0 & state.slice150;
    state.slice150 = state.slice103 ^ state.slice150;
    state.slice87 = state.slice163 ^ state.slice87;
    state.slice87 = state.slice57 | state.slice87;
    state.slice87 = state.slice108 ^ state.slice87;
    state.slice87 = state.slice87 & state.slice27;
    state.slice87 = state.slice75 ^ state.slice87;
    state.slice44 = state.slice87 ^ state.slice44;
    state.slice87 = state.slice44 & ~state.slice6;
    state.slice75 = state.slice6 & ~state.slice44;
    state.slice108 = state.slice75 & ~state.slice28;
    state.slice108 = state.slice75 ^ state.slice108;
    state.slice108 = state.slice108 & ~state.slice36;
    state.slice75 = state.slice75 & ~state.slice28;
    state.slice75 = state.slice87 ^ state.slice75;
    state.slice163 = state.slice75 & ~state.slice36;
    state.slice75 = state.slice75 & ~state.slice36;
    state.slice103 = state.slice44 ^ state.slice6;
    state.slice126 = state.slice103 & ~state.slice28;
    state.slice162 = state.slice44 & state.slice6;
    // slice162 is slice44 & slice6, so this is slice6 & ~slice44. Trace: slice6=1, slice44=1 gives
    // 0.
    state.slice115 = state.slice6 & ~state.slice162;
    state.slice71 = state.slice115 ^ state.slice71;
    state.slice125 = state.slice28 | state.slice115;
    state.slice125 = state.slice87 ^ state.slice125;
    state.slice125 = state.slice125 ^ state.slice36;
    state.slice111 = state.slice115 ^ state.slice111;
    state.slice134 = state.slice111 & ~state.slice36;
    state.slice75 = state.slice111 ^ state.slice75;
    state.slice13 = state.slice162 ^ state.slice13;
    state.slice160 = state.slice13 ^ state.slice160;
    state.slice92 = state.slice162 & ~state.slice28;
    state.slice92 = state.slice92 & ~state.slice36;
    state.slice92 = state.slice115 ^ state.slice92;
    state.slice115 = state.slice28 | state.slice162;
    state.slice67 = state.slice6 | state.slice44;
    state.slice114 = state.slice67 & ~state.slice28;
    state.slice123 = state.slice28 | state.slice67;
    state.slice123 = state.slice67 ^ state.slice123;
    state.slice123 = state.slice123 ^ state.slice36;
    state.slice59 = state.slice28 | state.slice67;
    state.slice59 = state.slice87 ^ state.slice59;
    state.slice72 = state.slice59 ^ state.slice72;
    state.slice59 = state.slice67 & ~state.slice28;
    state.slice59 = state.slice162 ^ state.slice59;
    state.slice59 = state.slice59 & ~state.slice36;
    state.slice87 = state.slice67 & ~state.slice6;
    state.slice163 = state.slice87 ^ state.slice163;
    state.slice126 = state.slice87 ^ state.slice126;
    state.slice128 = state.slice126 ^ state.slice128;
    state.slice126 = state.slice36 & ~state.slice126;
    state.slice126 = state.slice111 ^ state.slice126;
    state.slice111 = state.slice28 | state.slice87;
    state.slice111 = state.slice162 ^ state.slice111;
    state.slice134 = state.slice111 ^ state.slice134;
    state.slice114 = state.slice87 ^ state.slice114;
    state.slice114 = state.slice36 | state.slice114;
    state.slice114 = state.slice13 ^ state.slice114;
    state.slice67 = state.slice28 | state.slice67;
    state.slice67 = state.slice103 ^ state.slice67;
    state.slice59 = state.slice67 ^ state.slice59;
    state.slice48 = state.slice78 & state.slice48;
    state.slice48 = state.slice69 ^ state.slice48;
    state.slice86 = state.slice48 | state.slice86;
    state.slice86 = state.slice131 ^ state.slice86;
    state.slice1 = state.slice86 ^ state.slice1;
    state.slice86 = state.slice17 & state.slice1;
    state.slice131 = state.slice17 & ~state.slice86;
    state.slice131 = state.slice25 | state.slice131;
    state.slice131 = state.slice33 & state.slice131;
    state.slice73 = state.slice86 ^ state.slice73;
    state.slice73 = state.slice33 & ~state.slice73;
    state.slice133 = state.slice73 ^ state.slice133;
    state.slice133 = state.slice63 | state.slice133;
    state.slice73 = state.slice86 & ~state.slice25;
    state.slice73 = state.slice86 ^ state.slice73;
    state.slice86 = state.slice33 & state.slice73;
    state.slice73 = state.slice33 & ~state.slice73;
    state.slice48 = state.slice1 ^ state.slice17;
    state.slice69 = state.slice25 | state.slice48;
    state.slice78 = state.slice25 | state.slice48;
    state.slice78 = state.slice48 ^ state.slice78;
    state.slice78 = state.slice33 & ~state.slice78;
    state.slice67 = state.slice48 & ~state.slice25;
    state.slice67 = state.slice48 ^ state.slice67;
    state.slice86 = state.slice67 ^ state.slice86;
    state.slice131 = state.slice67 ^ state.slice131;
    state.slice85 = state.slice48 ^ state.slice85;
    state.slice78 = state.slice85 ^ state.slice78;
    state.slice78 = state.slice9 | state.slice78;
    state.slice78 = state.slice131 ^ state.slice78;
    state.slice78 = state.slice63 | state.slice78;
    state.slice131 = state.slice33 & state.slice85;
    state.slice85 = state.slice85 & ~state.slice33;
    state.slice48 = state.slice25 | state.slice48;
    state.slice48 = state.slice1 ^ state.slice48;
    state.slice67 = state.slice1 & ~state.slice17;
    state.slice67 = state.slice67 ^ state.slice25;
    state.slice85 = state.slice67 ^ state.slice85;
    state.slice103 = state.slice25 | state.slice1;
    state.slice103 = state.slice33 & ~state.slice103;
    state.slice103 = state.slice48 ^ state.slice103;
    state.slice103 = state.slice103 & ~state.slice9;
    state.slice48 = state.slice1 | state.slice17;
    state.slice13 = state.slice33 & state.slice48;
    state.slice13 = state.slice67 ^ state.slice13;
    state.slice103 = state.slice13 ^ state.slice103;
    state.slice48 = state.slice48 & ~state.slice17;
    state.slice131 = state.slice48 ^ state.slice131;
    state.slice131 = state.slice9 | state.slice131;
    state.slice131 = state.slice86 ^ state.slice131;
    state.slice131 = state.slice63 & state.slice131;
    state.slice65 = state.slice1 | state.slice65;
    state.slice65 = state.slice97 ^ state.slice65;
    state.slice60 = state.slice65 ^ state.slice60;
    state.slice65 = state.slice38 | state.slice60;
    state.slice128 = state.slice60 & ~state.slice128;
    state.slice128 = state.slice75 ^ state.slice128;
    state.slice71 = state.slice60 & state.slice71;
    state.slice71 = state.slice108 ^ state.slice71;
    state.slice71 = state.slice71 | state.slice52;
    state.slice108 = state.slice60 & ~state.slice22;
    state.slice75 = state.slice22 | state.slice108;
    state.slice94 = state.slice60 & ~state.slice94;
    state.slice94 = state.slice134 ^ state.slice94;
    state.slice115 = state.slice60 & ~state.slice115;
    state.slice115 = state.slice163 ^ state.slice115;
    state.slice115 = state.slice52 | state.slice115;
    state.slice163 = state.slice22 | state.slice60;
    state.slice92 = state.slice60 & state.slice92;
    state.slice92 = state.slice125 ^ state.slice92;
    state.slice71 = state.slice92 ^ state.slice71;
    state.slice3 = state.slice71 ^ state.slice3;
    state.slice59 = state.slice60 & ~state.slice59;
    state.slice59 = state.slice126 ^ state.slice59;
    state.slice115 = state.slice59 ^ state.slice115;
    // XORs slice17 into the result; slice17 itself is never written in this method.
    state.slice115 = state.slice115 ^ state.slice17;
    state.slice59 = state.slice60 & state.slice22;
    state.slice126 = state.slice22 & ~state.slice60;
    state.slice71 = state.slice38 & ~state.slice126;
    state.slice92 = state.slice22 & ~state.slice126;
    state.slice72 = state.slice60 & state.slice72;
    state.slice72 = state.slice123 ^ state.slice72;
    state.slice72 = state.slice52 | state.slice72;
    state.slice72 = state.slice94 ^ state.slice72;
    state.slice23 = state.slice72 ^ state.slice23;
    state.slice160 = state.slice60 & state.slice160;
    state.slice160 = state.slice114 ^ state.slice160;
    state.slice160 = state.slice160 & ~state.slice52;
    state.slice160 = state.slice128 ^ state.slice160;
    state.slice5 = state.slice160 ^ state.slice5;
    state.slice160 = state.slice60 ^ state.slice22;
    state.slice127 = state.slice1 | state.slice127;
    state.slice127 = state.slice80 ^ state.slice127;
    state.slice10 = state.slice127 ^ state.slice10;
    state.slice127 = state.slice1 & ~state.slice25;
    state.slice127 = state.slice17 ^ state.slice127;
    state.slice73 = state.slice127 ^ state.slice73;
    state.slice127 = state.slice25 | state.slice1;
    state.slice127 = state.slice1 ^ state.slice127;
    state.slice80 = state.slice33 & ~state.slice127;
    state.slice80 = state.slice69 ^ state.slice80;
    state.slice80 = state.slice9 | state.slice80;
    state.slice137 = state.slice1 | state.slice137;
    state.slice137 = state.slice152 ^ state.slice137;
    state.slice8 = state.slice137 ^ state.slice8;
    state.slice151 = state.slice8 & state.slice151;
    state.slice151 = state.slice116 ^ state.slice151;
    state.slice151 = state.slice62 & state.slice151;
    state.slice157 = state.slice8 & state.slice157;
    state.slice157 = state.slice79 ^ state.slice157;
    state.slice157 = state.slice157 | state.slice62;
    state.slice76 = state.slice8 & state.slice76;
    state.slice76 = state.slice139 ^ state.slice76;
    state.slice76 = state.slice62 | state.slice76;
    state.slice120 = state.slice8 & state.slice120;
    state.slice120 = state.slice91 ^ state.slice120;
    state.slice120 = state.slice120 & ~state.slice62;
    state.slice161 = state.slice8 & state.slice161;
    state.slice161 = state.slice113 ^ state.slice161;
    state.slice76 = state.slice161 ^ state.slice76;
    state.slice41 = state.slice76 ^ state.slice41;
    state.slice164 = state.slice8 & ~state.slice164;
    state.slice164 = state.slice142 ^ state.slice164;
    state.slice157 = state.slice164 ^ state.slice157;
    state.slice27 = state.slice157 ^ state.slice27;
    state.slice157 = state.slice5 & ~state.slice27;
    // slice5 ^ (slice5 & ~slice27) = slice5 & slice27.
    state.slice157 = state.slice5 ^ state.slice157;
    state.slice142 = state.slice27 | state.slice5;
    state.slice76 = state.slice5 ^ state.slice27;
    state.slice161 = state.slice5 & ~state.slice27;
    state.slice151 = state.slice164 ^ state.slice151;
    state.slice31 = state.slice151 ^ state.slice31;
    state.slice110 = state.slice8 & state.slice110;
    state.slice110 = state.slice150 ^ state.slice110;
    state.slice120 = state.slice110 ^ state.slice120;
    state.slice84 = state.slice120 ^ state.slice84;
    state.slice120 = state.slice5 | state.slice84;
    state.slice110 = state.slice5 & ~state.slice84;
    state.slice64 = state.slice64 & ~state.slice1;
    state.slice64 = state.slice145 ^ state.slice64;
    state.slice58 = state.slice64 ^ state.slice58;
    state.slice64 = state.slice42 & state.slice58;
    state.slice145 = state.slice34 ^ state.slice58;
    state.slice150 = state.slice42 & state.slice145;
    state.slice151 = state.slice34 & ~state.slice58;
    state.slice164 = state.slice58 | state.slice151;
    state.slice113 = state.slice34 | state.slice58;
    state.slice91 = state.slice58 & ~state.slice34;
    // slice91 is slice58 & ~slice34, so this is slice58 & slice34.
    state.slice139 = state.slice58 & ~state.slice91;
    state.slice79 = state.slice50 & ~state.slice91;
    state.slice116 = state.slice1 & ~state.slice25;
    state.slice137 = state.slice116 & ~state.slice33;
    state.slice137 = state.slice9 | state.slice137;
    state.slice137 = state.slice85 ^ state.slice137;
    state.slice133 = state.slice137 ^ state.slice133;
    state.slice40 = state.slice133 ^ state.slice40;
    state.slice140 = state.slice40 & ~state.slice140;
    state.slice140 = state.slice136 ^ state.slice140;
    // Second update of slice15, built from slice40 and the slice140/slice136 chain.
    state.slice15 = state.slice140 ^ state.slice15;
    state.slice140 = state.slice15 & ~state.slice23;
    state.slice136 = state.slice31 | state.slice15;
    state.slice133 = state.slice15 & state.slice23;
    state.slice89 = state.slice40 & ~state.slice89;
    state.slice89 = state.slice158 ^ state.slice89;
    state.slice89 = state.slice89 ^ state.slice1;
    state.slice158 = state.slice89 & state.slice115;
    state.slice95 = state.slice40 & ~state.slice95;
    state.slice95 = state.slice107 ^ state.slice95;
    state.slice37 = state.slice95 ^ state.slice37;
    state.slice95 = state.slice37 & ~state.slice5;
    state.slice107 = state.slice5 | state.slice37;
    state.slice93 = state.slice40 & state.slice93;
    state.slice93 = state.slice159 ^ state.slice93;
    state.slice19 = state.slice93 ^ state.slice19;
    state.slice93 = state.slice19 & ~state.slice27;
    state.slice159 = state.slice27 | state.slice19;
    state.slice116 = state.slice33 & state.slice116;
    state.slice116 = state.slice127 ^ state.slice116;
    state.slice116 = state.slice9 | state.slice116;
    state.slice116 = state.slice73 ^ state.slice116;
    state.slice131 = state.slice116 ^ state.slice131;
    state.slice26 = state.slice131 ^ state.slice26;
    state.slice131 = state.slice26 & ~state.slice113;
    state.slice131 = state.slice42 & state.slice131;
    state.slice73 = state.slice26 & ~state.slice58;
    state.slice73 = state.slice42 | state.slice73;
    state.slice113 = state.slice113 ^ state.slice26;
    state.slice131 = state.slice113 ^ state.slice131;
    state.slice127 = state.slice26 & state.slice34;
    state.slice127 = state.slice58 ^ state.slice127;
    state.slice127 = state.slice42 & state.slice127;
    state.slice137 = state.slice26 & ~state.slice91;
    state.slice137 = state.slice151 ^ state.slice137;
    state.slice85 = state.slice42 & state.slice137;
    state.slice85 = state.slice139 ^ state.slice85;
    state.slice152 = state.slice26 & state.slice164;
    state.slice152 = state.slice34 ^ state.slice152;
    state.slice64 = state.slice152 ^ state.slice64;
    state.slice64 = state.slice50 & state.slice64;
    state.slice152 = state.slice135 | state.slice26;
    state.slice69 = state.slice2 | state.slice152;
    state.slice152 = state.slice2 | state.slice152;
    state.slice152 = state.slice26 ^ state.slice152;
    state.slice128 = state.slice26 & ~state.slice34;
    state.slice128 = state.slice145 ^ state.slice128;
    state.slice114 = state.slice42 & state.slice128;
    state.slice128 = state.slice128 & ~state.slice42;
    state.slice72 = state.slice26 & ~state.slice139;
    state.slice72 = state.slice58 ^ state.slice72;
    state.slice94 = state.slice26 & state.slice135;
    state.slice123 = state.slice94 & ~state.slice34;
    state.slice123 = state.slice118 ^ state.slice123;
    state.slice123 = state.slice123 & ~state.slice105;
    state.slice125 = state.slice94 & ~state.slice2;
    state.slice134 = state.slice94 ^ state.slice2;
    state.slice134 = state.slice134 | state.slice34;
    state.slice134 = state.slice94 ^ state.slice134;
    state.slice134 = state.slice105 | state.slice134;
    state.slice97 = state.slice26 & ~state.slice91;
    state.slice97 = state.slice91 ^ state.slice97;
    state.slice97 = state.slice97 & ~state.slice42;
    state.slice97 = state.slice137 ^ state.slice97;
    state.slice79 = state.slice97 ^ state.slice79;
    state.slice97 = state.slice135 ^ state.slice26;
    state.slice69 = state.slice97 ^ state.slice69;
    state.slice137 = state.slice34 & state.slice69;
    state.slice137 = state.slice105 | state.slice137;
    state.slice69 = state.slice34 & ~state.slice69;
    state.slice86 = state.slice2 | state.slice97;
    state.slice48 = state.slice86 | state.slice34;
    state.slice48 = state.slice152 ^ state.slice48;
    state.slice134 = state.slice48 ^ state.slice134;
    state.slice134 = state.slice10 & state.slice134;
    state.slice86 = state.slice86 & ~state.slice34;
    state.slice48 = state.slice26 & ~state.slice135;
    state.slice96 = state.slice48 ^ state.slice96;
    state.slice96 = state.slice96 & ~state.slice105;
    state.slice152 = state.slice48 ^ state.slice2;
    state.slice48 = state.slice26 & ~state.slice48;
    state.slice48 = state.slice2 | state.slice48;
    state.slice48 = state.slice94 ^ state.slice48;
    state.slice48 = state.slice34 & ~state.slice48;
    state.slice48 = state.slice97 ^ state.slice48;
    state.slice13 = state.slice26 & state.slice91;
    state.slice13 = state.slice91 ^ state.slice13;
    state.slice13 = state.slice42 & ~state.slice13;
    state.slice13 = state.slice113 ^ state.slice13;
    state.slice64 = state.slice13 ^ state.slice64;
    state.slice13 = state.slice26 & ~state.slice34;
    state.slice13 = state.slice58 ^ state.slice13;
    state.slice128 = state.slice13 ^ state.slice128;
    state.slice128 = state.slice50 & ~state.slice128;
    state.slice113 = state.slice42 & ~state.slice13;
    state.slice113 = state.slice72 ^ state.slice113;
    state.slice113 = state.slice50 & state.slice113;
    state.slice72 = state.slice26 & ~state.slice145;
    state.slice72 = state.slice145 ^ state.slice72;
    state.slice150 = state.slice72 ^ state.slice150;
    state.slice150 = state.slice50 & ~state.slice150;
    state.slice150 = state.slice85 ^ state.slice150;
    state.slice150 = state.slice4 | state.slice150;
    state.slice72 = state.slice42 & ~state.slice72;
    state.slice85 = state.slice26 & ~state.slice151;
    state.slice85 = state.slice145 ^ state.slice85;
    state.slice85 = state.slice42 | state.slice85;
    state.slice85 = state.slice13 ^ state.slice85;
    state.slice113 = state.slice85 ^ state.slice113;
    state.slice150 = state.slice113 ^ state.slice150;
    state.slice7 = state.slice150 ^ state.slice7;
    state.slice136 = state.slice7 & state.slice136;
    state.slice150 = state.slice26 & ~state.slice34;
    state.slice150 = state.slice139 ^ state.slice150;
    state.slice139 = state.slice42 & ~state.slice150;
    state.slice139 = state.slice150 ^ state.slice139;
    state.slice150 = state.slice26 & state.slice58;
    state.slice150 = state.slice145 ^ state.slice150;
    state.slice145 = state.slice42 & state.slice150;
    state.slice145 = state.slice34 ^ state.slice145;
    state.slice145 = state.slice50 & state.slice145;
    state.slice145 = state.slice127 ^ state.slice145;
    state.slice145 = state.slice4 | state.slice145;
    state.slice73 = state.slice150 ^ state.slice73;
    state.slice128 = state.slice73 ^ state.slice128;
    state.slice145 = state.slice128 ^ state.slice145;
    state.slice21 = state.slice145 ^ state.slice21;
    state.slice145 = state.slice37 & ~state.slice21;
    state.slice128 = state.slice37 & ~state.slice145;
    state.slice107 = state.slice145 ^ state.slice107;
    state.slice107 = state.slice107 & ~state.slice84;
    state.slice107 = state.slice21 ^ state.slice107;
    state.slice73 = state.slice5 | state.slice145;
    state.slice73 = state.slice37 ^ state.slice73;
    state.slice73 = state.slice84 | state.slice73;
    state.slice150 = state.slice5 | state.slice145;
    state.slice127 = state.slice145 & ~state.slice5;
    state.slice113 = state.slice21 & ~state.slice37;
    state.slice85 = state.slice5 | state.slice113;
    state.slice13 = state.slice5 | state.slice113;
    state.slice13 = state.slice128 ^ state.slice13;
    state.slice128 = state.slice37 | state.slice113;
    state.slice85 = state.slice128 ^ state.slice85;
    state.slice85 = state.slice84 | state.slice85;
    state.slice128 = state.slice128 & ~state.slice5;
    state.slice128 = state.slice21 ^ state.slice128;
    state.slice85 = state.slice128 ^ state.slice85;
    state.slice113 = state.slice113 & ~state.slice5;
    state.slice113 = state.slice145 ^ state.slice113;
    state.slice110 = state.slice113 ^ state.slice110;
    state.slice113 = state.slice37 | state.slice21;
    state.slice95 = state.slice113 ^ state.slice95;
    state.slice113 = state.slice84 & ~state.slice95;
    state.slice113 = state.slice21 ^ state.slice113;
    state.slice73 = state.slice95 ^ state.slice73;
    state.slice95 = state.slice21 ^ state.slice5;
    state.slice145 = state.slice95 | state.slice84;
    state.slice145 = state.slice127 ^ state.slice145;
    state.slice95 = state.slice95 | state.slice84;
    state.slice95 = state.slice13 ^ state.slice95;
    state.slice13 = state.slice21 ^ state.slice37;
    state.slice150 = state.slice13 ^ state.slice150;
    state.slice120 = state.slice150 ^ state.slice120;
    state.slice150 = state.slice26 & state.slice164;
    state.slice72 = state.slice150 ^ state.slice72;
    state.slice72 = state.slice50 & state.slice72;
    state.slice72 = state.slice131 ^ state.slice72;
    state.slice72 = state.slice72 & ~state.slice4;
    state.slice72 = state.slice79 ^ state.slice72;
    state.slice57 = state.slice72 ^ state.slice57;
    state.slice72 = state.slice57 & ~state.slice41;
    state.slice79 = state.slice57 & ~state.slice41;
    state.slice131 = state.slice57 & state.slice41;
    state.slice150 = state.slice57 & state.slice41;
    state.slice13 = state.slice57 & state.slice3;
    state.slice127 = state.slice41 ^ state.slice57;
    state.slice127 = state.slice3 & state.slice127;
    state.slice128 = state.slice57 & state.slice41;
    state.slice164 = state.slice26 & state.slice164;
    state.slice164 = state.slice151 ^ state.slice164;
    state.slice114 = state.slice164 ^ state.slice114;
    state.slice114 = state.slice50 & ~state.slice114;
    state.slice114 = state.slice139 ^ state.slice114;
    state.slice114 = state.slice114 & ~state.slice4;
    state.slice114 = state.slice64 ^ state.slice114;
    state.slice47 = state.slice114 ^ state.slice47;
    state.slice114 = state.slice135 & ~state.slice26;
    // slice114 is slice135 & ~slice26, so the OR equals slice135 | slice26. Trace: slice135=1,
    // slice26=0 gives 1.
    state.slice64 = state.slice114 | state.slice26;
    state.slice139 = state.slice64 & ~state.slice2;
    state.slice139 = state.slice135 ^ state.slice139;
    state.slice86 = state.slice139 ^ state.slice86;
    state.slice137 = state.slice86 ^ state.slice137;
    state.slice134 = state.slice137 ^ state.slice134;
    state.slice134 = state.slice134 ^ state.slice25;
    state.slice137 = state.slice115 | state.slice134;
    state.slice86 = state.slice134 & ~state.slice115;
    state.slice164 = state.slice115 | state.slice134;
    state.slice151 = state.slice134 & ~state.slice115;
    state.slice69 = state.slice139 ^ state.slice69;
    state.slice64 = state.slice64 & ~state.slice2;
    state.slice64 = state.slice64 & ~state.slice34;
    state.slice64 = state.slice125 ^ state.slice64;
    state.slice64 = state.slice10 & ~state.slice64;
    state.slice141 = state.slice114 ^ state.slice141;
    state.slice141 = state.slice141 | state.slice34;
    state.slice141 = state.slice2 ^ state.slice141;
    state.slice141 = state.slice105 | state.slice141;
    state.slice125 = state.slice2 | state.slice114;
    state.slice125 = state.slice135 ^ state.slice125;
    state.slice91 = state.slice34 & state.slice125;
    state.slice91 = state.slice152 ^ state.slice91;
    state.slice91 = state.slice91 & ~state.slice105;
    state.slice91 = state.slice48 ^ state.slice91;
    state.slice125 = state.slice125 & ~state.slice34;
    state.slice125 = state.slice97 ^ state.slice125;
    state.slice141 = state.slice125 ^ state.slice141;
    state.slice125 = state.slice114 & ~state.slice2;
    state.slice125 = state.slice114 ^ state.slice125;
    state.slice125 = state.slice34 & state.slice125;
    state.slice125 = state.slice118 ^ state.slice125;
    state.slice123 = state.slice125 ^ state.slice123;
    state.slice123 = state.slice10 & ~state.slice123;
    state.slice123 = state.slice91 ^ state.slice123;
    // Flips bits of slice39. The remaining lines leave their masks of slice39 and slice31 in the
    // state fields when the method returns.
    state.slice39 = state.slice123 ^ state.slice39;
    state.slice123 = state.slice39 & ~state.slice31;
    state.slice91 = state.slice31 ^ state.slice39;
    state.slice125 = state.slice39 & ~state.slice31;
    state.slice118 = state.slice39 & state.slice31;
    state.slice48 = state.slice39 & state.slice31;
    state.slice67 = state.slice2 | state.slice114;
    state.slice67 = state.slice97 ^ state.slice67;
  }
}
