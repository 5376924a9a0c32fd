/*
 * Holds a private key structure as a sequence of version 0, an algorithm pair sequence, an octet
 * string of key bytes and optional tag-0 attributes. The sequence constructor parses these in
 * order and rejects any version other than 0. The other constructors DER-encode a key object into
 * the octet string. toPrimitive rebuilds the same field order, and parsePrivateKey decodes the
 * stored octets back into an object.
 */
package unnamed;

import java.io.IOException;
import java.util.Enumeration;

public class PrivateKeyInfo
    extends EncodableObject
{
    public PairSequence privateKeyAlgorithm;
    public OctetString  privateKey;
    public ContextTag attributes;

    public PrivateKeyInfo(EncodableSequence seq)
    {
        Enumeration         e = seq.getObjects();

        // The first element must be an ASN1Integer equal to 0. Elements are read positionally, so
        // version, algorithm and key must come first in that order.
        if (((ASN1Integer)e.nextElement()).getValue().intValue() != 0)
        {
            throw new IllegalArgumentException("wrong version for private key info");
        }

        privateKeyAlgorithm = PairSequence.getInstance(e.nextElement());
        privateKey = OctetString.getInstance(e.nextElement());

        // A fourth element is optional; when it is absent, attributes stays null and toPrimitive
        // omits it.
        if (e.hasMoreElements())
        {
            attributes = ContextTag.getInstance((TaggedObject)e.nextElement(), false);
        }
    }

    public PrivateKeyInfo(PairSequence privateKeyAlgorithm, Encodable privateKey)
        throws IOException
    {
        this(privateKeyAlgorithm, privateKey, null);
    }

    public PrivateKeyInfo(PairSequence privateKeyAlgorithm, Encodable privateKey, ContextTag attributes)
        throws IOException
    {
        // The key is stored as its DER encoding inside an octet string rather than as the object
        // itself; parsePrivateKey turns these bytes back into an object.
        byte[] bytes = privateKey.toPrimitive().getEncoded("DER");

        this.privateKey = new DerOctetString(bytes);
        this.privateKeyAlgorithm = privateKeyAlgorithm;
        this.attributes = attributes;
    }

    /**
     * Returns the same instance, parses anything else through EncodableSequence.getInstance, and
     * maps null to null.
     */
    public static PrivateKeyInfo getInstance(
        Object  o)
    {
        if (o instanceof PrivateKeyInfo)
        {
            return (PrivateKeyInfo)o;
        }

        if (o != null)
        {
            return new PrivateKeyInfo(EncodableSequence.getInstance(o));
        }

        return null;

    }

    @Override
    public Primitive toPrimitive()
    {
        VectorBuilder v = new VectorBuilder();
        // The version is always written as 0, the only value the parsing constructor accepts, so
        // the output of toPrimitive can be parsed back.
        v.add(new ASN1Integer(0L));
        v.add(privateKeyAlgorithm);
        v.add(privateKey);

        if (attributes != null)
        {
            // Attributes are written only when present, under tag 0 with the same false flag that
            // parsing passes to ContextTag.getInstance.
            v.add(new TaggedDer(false, 0, attributes));
        }

        return new DerSequencePrimitive(v);
    }

    public PairSequence getPrivateKeyAlgorithm()
    {
        return privateKeyAlgorithm;
    }

    public Encodable parsePrivateKey()
        throws IOException
    {
        return Primitive.fromBytes(privateKey.getOctets());
    }

}
