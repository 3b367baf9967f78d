import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The top-score table, kept in one record of a MIDP RecordStore. Five rows are listed and
 * compared; the sixth slot holds a new score while the table is sorted.
 */
public class RMS
{
	static String names[] = new String[6];
	static int scores[] = new int[6];

	/**
	 * Fills both arrays from the store; until a score is stored they read as five rows of score 0.
	 */
	static void readscore(String[] names, int[] scores)
	{
		for(int i=0;i<names.length;i++)
		{
			names[i]="---";
			scores[i]=0;
		}
		try
		{
			RecordStore rs = RecordStore.openRecordStore("topscore", true);
			if(rs.getNumRecords()>0)
			{
				DataInputStream in = new DataInputStream(new ByteArrayInputStream(rs.getRecord(1)));
				for(int i=0;i<5;i++)
				{
					names[i]=in.readUTF();
					scores[i]=in.readInt();
				}
			}
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in reading scores "+e);
		}
	}

	/**
	 * Stores the first five rows of both arrays.
	 */
	static void writescore(String[] names, int[] scores)
	{
		try
		{
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			DataOutputStream out = new DataOutputStream(bytes);
			for(int i=0;i<5;i++)
			{
				out.writeUTF(names[i]);
				out.writeInt(scores[i]);
			}
			byte[] data = bytes.toByteArray();
			RecordStore rs = RecordStore.openRecordStore("topscore", true);
			if(rs.getNumRecords()>0)
				rs.setRecord(1, data, 0, data.length);
			else
				rs.addRecord(data, 0, data.length);
			rs.closeRecordStore();
		}
		catch(Exception e)
		{
			System.out.println("Exception caught in writing scores "+e);
		}
	}
}
