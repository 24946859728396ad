package unnamed;

/**
 * One round of the bitsliced cipher over a shared CipherState.
 */
interface RoundFunction {
    void permute(byte[] input, byte[] output);
}
